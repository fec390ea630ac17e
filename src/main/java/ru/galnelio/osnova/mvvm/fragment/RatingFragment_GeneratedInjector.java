/*
 * Contract used to inject dependencies into a RatingFragment instance.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface RatingFragment_GeneratedInjector {
  void injectRatingFragment(RatingFragment ratingFragment);
}
