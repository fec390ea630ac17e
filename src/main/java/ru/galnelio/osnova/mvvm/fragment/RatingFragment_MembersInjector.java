/*
 * Fills a RatingFragment from two providers, calling get() on each during every injectMembers
 * call. The auth value is written through BaseFragment_MembersInjector.injectAuth, and the ratings
 * repository through the local static setter.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.storage.RatingsRepo;
import ru.galnelio.osnova.view.fragment.BaseFragment_MembersInjector;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<Auth> authProvider;

  private final Provider<RatingsRepo> ratingsRepoProvider;

  public RatingFragment_MembersInjector(Provider<Auth> authProvider,
      Provider<RatingsRepo> ratingsRepoProvider) {
    this.authProvider = authProvider;
    this.ratingsRepoProvider = ratingsRepoProvider;
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // Auth goes in first through the base fragment's injector, then the fragment's own repository
    // field.
    BaseFragment_MembersInjector.injectAuth(instance, authProvider.get());
    injectRatingsRepo(instance, ratingsRepoProvider.get());
  }

  public static void injectRatingsRepo(RatingFragment instance, RatingsRepo ratingsRepo) {
    instance.ratingsRepo = ratingsRepo;
  }
}
