/*
 * Dagger module that binds PreferencesIgnoredHashtagsModel as a ViewModel; the private constructor
 * keeps the abstract module from being instantiated.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredTags;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesIgnoredHashtagsModel_HiltModules$BindsModule {
  private PreferencesIgnoredHashtagsModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(PreferencesIgnoredHashtagsModel vm);
}
