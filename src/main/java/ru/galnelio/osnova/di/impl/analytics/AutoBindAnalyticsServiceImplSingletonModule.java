/*
 * Binds AnalyticsService to AnalyticsServiceImpl in the singleton component, so every
 * AnalyticsService injection receives that implementation.
 */
package ru.galnelio.osnova.di.impl.analytics;

import dagger.Binds;

import ru.galnelio.feature_analytics_impl.service.AnalyticsService;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindAnalyticsServiceImplSingletonModule {
  private AutoBindAnalyticsServiceImplSingletonModule() {
  }

  @Binds
  public abstract AnalyticsService binds(AnalyticsServiceImpl implementation);
}
