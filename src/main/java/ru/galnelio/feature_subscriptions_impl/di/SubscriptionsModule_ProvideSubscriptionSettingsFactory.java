/*
 * Wraps a SubscriptionsModule so SubscriptionSettings can be requested through the Factory
 * interface. create() stores the module, and get() forwards to the static provide(), which calls
 * the module. No value is kept, so each get() asks the module again.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions.SubscriptionSettings;

public final class SubscriptionsModule_ProvideSubscriptionSettingsFactory implements Factory<SubscriptionSettings> {
  private final SubscriptionsModule module;

  private SubscriptionsModule_ProvideSubscriptionSettingsFactory(SubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionSettings get() {
    return provide(module);
  }

  public static SubscriptionsModule_ProvideSubscriptionSettingsFactory create(
      SubscriptionsModule module) {
    return new SubscriptionsModule_ProvideSubscriptionSettingsFactory(module);
  }

  /**
   * Callers that hold only the module can use this without creating a factory.
   */
  public static SubscriptionSettings provide(SubscriptionsModule module) {
    return Preconditions.d(module.provideSubscriptionSettings());
  }
}
