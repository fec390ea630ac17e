/*
 * Dagger module whose one static provider always yields true.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete;

import dagger.Provides;

@dagger.Module
public final class PreferencesAccountDeleteModel_HiltModules$KeyModule {
  private PreferencesAccountDeleteModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provide() {
    return true;
  }
}
