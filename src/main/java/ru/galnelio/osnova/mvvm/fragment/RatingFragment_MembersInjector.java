package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.storage.RatingsRepo;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  /**
   * ratingsRepo is assigned directly. A null argument is stored as given.
   */
  public static void injectRatingsRepo(RatingFragment instance, RatingsRepo ratingsRepo) {
    instance.ratingsRepo = ratingsRepo;
  }
}
