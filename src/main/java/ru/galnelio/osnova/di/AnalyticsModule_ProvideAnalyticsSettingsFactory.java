/*
 * Supplies AnalyticsSettings from an AnalyticsModule with no other inputs; get() forwards to the
 * static provideAnalyticsSettings on every call and stores nothing between calls.
 */
package ru.galnelio.osnova.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_analytics_impl.settings.AnalyticsSettings;

public final class AnalyticsModule_ProvideAnalyticsSettingsFactory implements Factory<AnalyticsSettings> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsSettingsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsSettings get() {
    return provideAnalyticsSettings(module);
  }

  public static AnalyticsSettings provideAnalyticsSettings(AnalyticsModule instance) {
    return Preconditions.d(instance.provideAnalyticsSettings());
  }
}
