/*
 * Static helper that builds an UpdatePlusSubscriptionInfoUseCase through the given
 * SubscriptionsModule. The caller must already hold a SubscriptionInfoMapper and
 * SubscriptionSettings, and both are passed to the module method in that order.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_subscriptions.SubscriptionSettings;
import ru.galnelio.feature_subscriptions_impl.mapper.SubscriptionInfoMapper;
import ru.galnelio.feature_subscriptions_impl.usecase.UpdatePlusSubscriptionInfoUseCase;

public final class SubscriptionsModule_ProvideUpdatePlusSubscriptionInfoUseCaseFactory {
  public static UpdatePlusSubscriptionInfoUseCase provide(SubscriptionsModule module,
      SubscriptionInfoMapper subscriptionInfoMapper, SubscriptionSettings subscriptionSettings) {
    return Preconditions.d(module.provideUpdatePlusSubscriptionInfoUseCase(subscriptionInfoMapper, subscriptionSettings));
  }
}
