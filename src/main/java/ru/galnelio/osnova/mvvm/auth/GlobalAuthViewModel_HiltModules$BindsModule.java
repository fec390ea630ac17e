/*
 * Binds GlobalAuthViewModel to the ViewModel type, so the graph can hand it out as a plain
 * ViewModel, and the private constructor keeps this abstract module from being instantiated.
 */
package ru.galnelio.osnova.mvvm.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class GlobalAuthViewModel_HiltModules$BindsModule {
  private GlobalAuthViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(GlobalAuthViewModel vm);
}
