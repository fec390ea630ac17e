/*
 * Dagger module binding SubsiteViewModel to the ViewModel type; abstract with a private
 * constructor.
 */
package ru.galnelio.osnova.mvvm.subsite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SubsiteViewModel_HiltModules$BindsModule {
  private SubsiteViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel binds(SubsiteViewModel vm);
}
