package ru.galnelio.osnova.view.fragment;

/**
 * Hilt_OsnovaPreferencesFragment casts the result of n() to this type before injecting.
 */
public interface OsnovaPreferencesFragment_GeneratedInjector {
  /**
   * Injects the members of the given fragment.
   */
  void injectOsnovaPreferencesFragment(OsnovaPreferencesFragment fragment);
}
