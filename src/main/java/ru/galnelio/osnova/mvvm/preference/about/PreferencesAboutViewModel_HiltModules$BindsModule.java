/*
 * Dagger module with one abstract binding that supplies a PreferencesAboutViewModel wherever this
 * ViewModel binding is requested.
 */
package ru.galnelio.osnova.mvvm.preference.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesAboutViewModel_HiltModules$BindsModule {
  private PreferencesAboutViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel bindPreferencesAboutViewModel(PreferencesAboutViewModel vm);
}
