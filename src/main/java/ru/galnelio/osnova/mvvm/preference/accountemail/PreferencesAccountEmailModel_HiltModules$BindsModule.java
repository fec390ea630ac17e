/*
 * Dagger module whose abstract @Binds method supplies PreferencesAccountEmailModel where this
 * ViewModel binding is requested.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesAccountEmailModel_HiltModules$BindsModule {
  private PreferencesAccountEmailModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(PreferencesAccountEmailModel vm);
}
