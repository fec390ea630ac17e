/*
 * Hilt module in the singleton component that binds TurnOnAnalyticEventProvider to
 * TurnOnAnalyticEventProviderImpl, so any injection of the interface receives that class.
 */
package ru.galnelio.feature_push_dialog_impl.analytic;

import dagger.Binds;

import ru.galnelio.feature_push_dialog.provider.TurnOnAnalyticEventProvider;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindTurnOnAnalyticEventProviderImplSingletonModule {
  private AutoBindTurnOnAnalyticEventProviderImplSingletonModule() {
  }

  @Binds
  public abstract TurnOnAnalyticEventProvider bindTurnOnAnalyticEventProvider(TurnOnAnalyticEventProviderImpl turnOnAnalyticEventProviderImpl);
}
