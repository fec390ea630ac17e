/*
 * Dagger module that binds ComplaintViewModel as a ViewModel; the private constructor prevents
 * instances of the module.
 */
package ru.galnelio.osnova.mvvm.model.entry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ComplaintViewModel_HiltModules$BindsModule {
  private ComplaintViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(ComplaintViewModel vm);
}
