/*
 * Dagger module with one static provider returning the boolean true; its private constructor
 * blocks instantiation.
 */
package ru.galnelio.osnova.mvvm.preference.specialAbilities;

import dagger.Provides;

@dagger.Module
public final class PreferencesSpecialAbilitiesModel_HiltModules$KeyModule {
  private PreferencesSpecialAbilitiesModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provideKeyFlag() {
    return true;
  }
}
