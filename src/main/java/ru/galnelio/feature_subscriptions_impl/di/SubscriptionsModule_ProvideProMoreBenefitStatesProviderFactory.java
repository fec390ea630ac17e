/*
 * Static helper that obtains a ProMoreBenefitStatesProvider by calling the given
 * SubscriptionsModule; it keeps no state, so each call goes back to the module.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions_impl.providers.ProMoreBenefitStatesProvider;

public final class SubscriptionsModule_ProvideProMoreBenefitStatesProviderFactory {
  public static ProMoreBenefitStatesProvider provide(SubscriptionsModule module) {
    return Preconditions.d(module.provideProMoreBenefitStatesProvider());
  }
}
