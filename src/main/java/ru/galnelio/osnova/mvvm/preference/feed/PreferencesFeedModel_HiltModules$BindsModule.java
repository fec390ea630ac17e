/*
 * Dagger module binding ViewModel to PreferencesFeedModel, so ViewModel requests in its graph
 * receive that type.
 */
package ru.galnelio.osnova.mvvm.preference.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesFeedModel_HiltModules$BindsModule {
  private PreferencesFeedModel_HiltModules$BindsModule() { }

  @Binds
  public abstract ViewModel binds(PreferencesFeedModel vm);
}
