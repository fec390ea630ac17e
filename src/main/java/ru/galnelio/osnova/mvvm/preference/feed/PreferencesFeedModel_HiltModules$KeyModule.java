/*
 * Dagger module whose single binding is a boolean from provide, always true.
 */
package ru.galnelio.osnova.mvvm.preference.feed;

import dagger.Provides;

@dagger.Module
public final class PreferencesFeedModel_HiltModules$KeyModule {
  private PreferencesFeedModel_HiltModules$KeyModule() { }

  @Provides
  public static boolean provide() {
    return true;
  }
}
