package ru.galnelio.osnova.view.fragment;

/**
 * Hilt_PreferencesDevFragment casts the result of n() to this type before injecting.
 */
public interface PreferencesDevFragment_GeneratedInjector {
  /**
   * Injects the members of the given fragment.
   */
  void injectPreferencesDevFragment(PreferencesDevFragment fragment);
}
