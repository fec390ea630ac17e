/*
 * Hilt module in the singleton component that binds PushSuggestionItemProvider to
 * PushSuggestionItemProviderImpl, so any injection of the interface receives that class.
 */
package ru.galnelio.feature_push_dialog_impl.provider;

import dagger.Binds;

import ru.galnelio.feature_push_dialog.provider.PushSuggestionItemProvider;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindPushSuggestionItemProviderImplSingletonModule {
  private AutoBindPushSuggestionItemProviderImplSingletonModule() {
  }

  @Binds
  public abstract PushSuggestionItemProvider bindPushSuggestionItemProvider(PushSuggestionItemProviderImpl pushSuggestionItemProviderImpl);
}
