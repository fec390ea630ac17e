/*
 * Static helper that obtains a PlusMoreStringProvider by calling the given SubscriptionsModule; it
 * keeps no state, so each call goes back to the module.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions_impl.providers.PlusMoreStringProvider;

public final class SubscriptionsModule_ProvidePlusMoreStringProviderFactory {
  public static PlusMoreStringProvider provide(SubscriptionsModule module) {
    return Preconditions.d(module.providePlusMoreStringProvider());
  }
}
