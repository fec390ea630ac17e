/*
 * Dagger module whose single provider takes no inputs and always returns true.
 */
package ru.galnelio.osnova.mvvm.preference.about;

import dagger.Provides;

@dagger.Module
public final class PreferencesAboutViewModel_HiltModules$KeyModule {
  private PreferencesAboutViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
