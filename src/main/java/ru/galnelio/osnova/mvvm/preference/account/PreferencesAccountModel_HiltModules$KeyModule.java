/*
 * Dagger module whose single provider takes no inputs and always returns true.
 */
package ru.galnelio.osnova.mvvm.preference.account;

import dagger.Provides;

@dagger.Module
public final class PreferencesAccountModel_HiltModules$KeyModule {
  private PreferencesAccountModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
