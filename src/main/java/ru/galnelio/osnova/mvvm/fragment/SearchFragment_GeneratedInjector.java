/*
 * Called by Hilt_SearchFragment.injectIfNecessary to fill a SearchFragment's dependencies.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
