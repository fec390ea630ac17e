/*
 * Dagger module whose single binding is a boolean from provide, always true.
 */
package ru.galnelio.osnova.mvvm.preference.design;

import dagger.Provides;

@dagger.Module
public final class PreferencesDesignViewModel_HiltModules$KeyModule {
  private PreferencesDesignViewModel_HiltModules$KeyModule() { }

  @Provides
  public static boolean provide() {
    return true;
  }
}
