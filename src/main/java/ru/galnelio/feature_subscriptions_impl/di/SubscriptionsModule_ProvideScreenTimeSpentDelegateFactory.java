/*
 * Wraps a SubscriptionsModule so a ScreenTimeSpentDelegate can be requested through the Factory
 * interface. create() stores the module, get() forwards to the static provide(), and provide()
 * calls the module. No result is cached here, so every get() asks the module again.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class SubscriptionsModule_ProvideScreenTimeSpentDelegateFactory implements Factory<ScreenTimeSpentDelegate> {
  private final SubscriptionsModule module;

  /**
   * Private, so instances come only from create().
   */
  private SubscriptionsModule_ProvideScreenTimeSpentDelegateFactory(SubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public ScreenTimeSpentDelegate get() {
    return provide(module);
  }

  public static SubscriptionsModule_ProvideScreenTimeSpentDelegateFactory create(
      SubscriptionsModule module) {
    return new SubscriptionsModule_ProvideScreenTimeSpentDelegateFactory(module);
  }

  public static ScreenTimeSpentDelegate provide(SubscriptionsModule module) {
    return Preconditions.d(module.provideScreenTimeSpentDelegate());
  }
}
