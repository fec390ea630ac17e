package ru.galnelio.feature_push_dialog_impl.analytic;

import dagger.Binds;

import ru.galnelio.feature_push_dialog.provider.ShowAnalyticEventProvider;

@dagger.Module
public abstract class AutoBindShowAnalyticEventProviderImplSingletonModule {
  private AutoBindShowAnalyticEventProviderImplSingletonModule() {
  }

  @Binds
  public abstract ShowAnalyticEventProvider bindShowAnalyticEventProvider(ShowAnalyticEventProviderImpl showAnalyticEventProviderImpl);
}
