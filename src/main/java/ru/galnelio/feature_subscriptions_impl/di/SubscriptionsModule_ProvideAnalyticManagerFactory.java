/*
 * Supplies SubscriptionsModule's analytics manager in two forms: as a provider object made by
 * create and read through get, and as a static helper the component calls directly. Both paths
 * invoke provideAnalyticManager on the module on every request.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_analytics.AnalyticsManager;

public final class SubscriptionsModule_ProvideAnalyticManagerFactory implements Factory<AnalyticsManager> {
  private final SubscriptionsModule module;

  private SubscriptionsModule_ProvideAnalyticManagerFactory(SubscriptionsModule module) {
    this.module = module;
  }

  public static SubscriptionsModule_ProvideAnalyticManagerFactory create(SubscriptionsModule module) {
    return new SubscriptionsModule_ProvideAnalyticManagerFactory(module);
  }

  public static AnalyticsManager provideAnalyticsManager(SubscriptionsModule module) {
    return Preconditions.d(module.provideAnalyticManager());
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module);
  }
}
