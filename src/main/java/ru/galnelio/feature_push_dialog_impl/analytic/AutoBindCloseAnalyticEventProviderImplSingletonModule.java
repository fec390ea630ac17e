/*
 * Hilt module in the singleton component that binds CloseAnalyticEventProvider to
 * CloseAnalyticEventProviderImpl, so any injection of the interface receives that class.
 */
package ru.galnelio.feature_push_dialog_impl.analytic;

import dagger.Binds;

import ru.galnelio.feature_push_dialog.provider.CloseAnalyticEventProvider;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindCloseAnalyticEventProviderImplSingletonModule {
  private AutoBindCloseAnalyticEventProviderImplSingletonModule() {
  }

  @Binds
  public abstract CloseAnalyticEventProvider bindCloseAnalyticEventProvider(CloseAnalyticEventProviderImpl closeAnalyticEventProviderImpl);
}
