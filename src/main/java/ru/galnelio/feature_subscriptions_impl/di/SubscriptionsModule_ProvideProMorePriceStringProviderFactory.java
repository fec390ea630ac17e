/*
 * Static helper that builds a ProMorePriceStringProvider through the given SubscriptionsModule,
 * handing the caller's SubscriptionPricesProvider to the module method; nothing is stored between
 * calls.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions.SubscriptionPricesProvider;
import ru.galnelio.feature_subscriptions_impl.providers.ProMorePriceStringProvider;

public final class SubscriptionsModule_ProvideProMorePriceStringProviderFactory {
  /**
   * The caller resolves the prices provider first and passes it in.
   */
  public static ProMorePriceStringProvider provide(SubscriptionsModule module,
      SubscriptionPricesProvider subscriptionPricesProvider) {
    return Preconditions.d(module.provideProMorePriceStringProvider(subscriptionPricesProvider));
  }
}
