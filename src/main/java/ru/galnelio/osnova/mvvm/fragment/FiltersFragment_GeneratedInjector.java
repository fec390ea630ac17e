/*
 * Declares the one call that receives a FiltersFragment for injection.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface FiltersFragment_GeneratedInjector {
  void injectFiltersFragment(FiltersFragment filtersFragment);
}
