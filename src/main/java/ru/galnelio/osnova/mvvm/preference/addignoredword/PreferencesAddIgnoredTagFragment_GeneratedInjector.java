package ru.galnelio.osnova.mvvm.preference.addignoredword;

/**
 * Generated injector for ru.galnelio.osnova.mvvm.preference.addignoredword.PreferencesAddIgnoredTagFragment. This serves as a bridge for
 * traversing the component hierarchy.
 */
// Helper interface to define the injector for the generated class.
public interface PreferencesAddIgnoredTagFragment_GeneratedInjector {
  /**
   * Injects dependencies into ru.galnelio.osnova.mvvm.preference.addignoredword.PreferencesAddIgnoredTagFragment
   */
  void inject(PreferencesAddIgnoredTagFragment fragment);
}
