/*
 * Dagger module that binds PreferencesSpecialAbilitiesModel to the ViewModel type; it is abstract
 * with a private constructor, so it is never instantiated.
 */
package ru.galnelio.osnova.mvvm.preference.specialAbilities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesSpecialAbilitiesModel_HiltModules$BindsModule {
  private PreferencesSpecialAbilitiesModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel binds(PreferencesSpecialAbilitiesModel vm);
}
