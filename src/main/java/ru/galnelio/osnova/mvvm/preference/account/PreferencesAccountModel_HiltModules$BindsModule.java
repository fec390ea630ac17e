/*
 * Dagger module with one abstract binding that supplies a PreferencesAccountModel wherever this
 * ViewModel binding is requested.
 */
package ru.galnelio.osnova.mvvm.preference.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesAccountModel_HiltModules$BindsModule {
  private PreferencesAccountModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel bindPreferencesAccountModel(PreferencesAccountModel vm);
}
