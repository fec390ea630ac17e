/*
 * Dagger module that binds PreferencesAddIgnoredTagModel as a ViewModel; its private constructor
 * prevents instances, and Dagger implements the abstract binding.
 */
package ru.galnelio.osnova.mvvm.preference.addignoredword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/** Module that binds the view model. */
@Module
public abstract class PreferencesAddIgnoredTagModel_HiltModules$BindsModule {
  private PreferencesAddIgnoredTagModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(PreferencesAddIgnoredTagModel preferencesAddIgnoredTagModel);
}
