/*
 * Dagger module binding ViewModel to PreferencesDesignViewModel, so ViewModel requests in its
 * graph receive that type.
 */
package ru.galnelio.osnova.mvvm.preference.design;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesDesignViewModel_HiltModules$BindsModule {
  private PreferencesDesignViewModel_HiltModules$BindsModule() { }

  @Binds
  public abstract ViewModel binds(PreferencesDesignViewModel vm);
}
