/*
 * Contract used to inject dependencies into a RatingTabsFragment instance.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface RatingTabsFragment_GeneratedInjector {
  void injectRatingTabsFragment(RatingTabsFragment ratingTabsFragment);
}
