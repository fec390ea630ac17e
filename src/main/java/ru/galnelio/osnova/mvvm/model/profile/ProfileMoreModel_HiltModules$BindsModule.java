/*
 * Dagger module that binds ProfileMoreModel as a ViewModel; the private constructor prevents
 * instances of the module.
 */
package ru.galnelio.osnova.mvvm.model.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ProfileMoreModel_HiltModules$BindsModule {
  private ProfileMoreModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(ProfileMoreModel vm);
}
