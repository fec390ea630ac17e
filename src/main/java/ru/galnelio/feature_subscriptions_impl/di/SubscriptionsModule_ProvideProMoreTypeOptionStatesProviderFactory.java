/*
 * Static helper that builds a ProMoreTypeOptionStatesProvider through the given
 * SubscriptionsModule. It passes along a ProMorePriceStringProvider the caller has already
 * obtained, so that provider must exist first.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions_impl.providers.ProMorePriceStringProvider;
import ru.galnelio.feature_subscriptions_impl.providers.ProMoreTypeOptionStatesProvider;

public final class SubscriptionsModule_ProvideProMoreTypeOptionStatesProviderFactory {
  public static ProMoreTypeOptionStatesProvider provide(SubscriptionsModule module,
      ProMorePriceStringProvider priceProvider) {
    return Preconditions.d(module.provideProMoreTypeOptionStatesProvider(priceProvider));
  }
}
