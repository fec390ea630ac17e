/*
 * Hilt module in the singleton component that supplies PushSuggestionApiImpl wherever
 * PushSuggestionApi is injected, with no construction code of its own.
 */
package ru.galnelio.feature_push_dialog_impl;

import dagger.Binds;

import ru.galnelio.feature_push_dialog.PushSuggestionApi;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindPushSuggestionApiImplSingletonModule {
  private AutoBindPushSuggestionApiImplSingletonModule() {
  }

  @Binds
  public abstract PushSuggestionApi bindPushSuggestionApi(PushSuggestionApiImpl pushSuggestionApiImpl);
}
