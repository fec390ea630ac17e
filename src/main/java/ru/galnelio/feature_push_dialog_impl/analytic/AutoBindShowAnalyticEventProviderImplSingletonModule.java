/*
 * Hilt module in the singleton component that binds ShowAnalyticEventProvider to
 * ShowAnalyticEventProviderImpl, so any injection of the interface receives that class.
 */
package ru.galnelio.feature_push_dialog_impl.analytic;

import dagger.Binds;

import ru.galnelio.feature_push_dialog.provider.ShowAnalyticEventProvider;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindShowAnalyticEventProviderImplSingletonModule {
  private AutoBindShowAnalyticEventProviderImplSingletonModule() {
  }

  @Binds
  public abstract ShowAnalyticEventProvider bindShowAnalyticEventProvider(ShowAnalyticEventProviderImpl showAnalyticEventProviderImpl);
}
