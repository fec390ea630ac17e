/*
 * Static helper that obtains a SubscriptionPricesProvider by calling the given
 * SubscriptionsModule; each call goes back to the module.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions.SubscriptionPricesProvider;

public final class SubscriptionsModule_ProvideSubscriptionPricesProviderFactory {
  public static SubscriptionPricesProvider provide(SubscriptionsModule module) {
    return Preconditions.d(module.provideSubscriptionPricesProvider());
  }
}
