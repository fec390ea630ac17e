/*
 * Binds MediaOptionsViewModel to the ViewModel type, so it can be supplied where a ViewModel is
 * expected.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class MediaOptionsViewModel_HiltModules$BindsModule {
  private MediaOptionsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel binds(MediaOptionsViewModel vm);
}
