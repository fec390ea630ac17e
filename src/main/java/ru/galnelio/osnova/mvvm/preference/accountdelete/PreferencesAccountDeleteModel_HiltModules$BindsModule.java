/*
 * Dagger module whose abstract @Binds method supplies PreferencesAccountDeleteModel where this
 * ViewModel binding is requested.
 */
package ru.galnelio.osnova.mvvm.preference.accountdelete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesAccountDeleteModel_HiltModules$BindsModule {
  private PreferencesAccountDeleteModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(PreferencesAccountDeleteModel vm);
}
