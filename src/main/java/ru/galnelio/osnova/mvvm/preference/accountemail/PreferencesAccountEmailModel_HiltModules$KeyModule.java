/*
 * Dagger module whose one static provider always yields true.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail;

import dagger.Provides;

@dagger.Module
public final class PreferencesAccountEmailModel_HiltModules$KeyModule {
  private PreferencesAccountEmailModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provide() {
    return true;
  }
}
