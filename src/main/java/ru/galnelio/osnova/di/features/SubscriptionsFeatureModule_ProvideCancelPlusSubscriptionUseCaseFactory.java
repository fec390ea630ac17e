/*
 * Produces the CancelPlusSubscriptionUseCase binding from the subscription info mapper, the
 * subscription settings, the IO dispatcher and the API client, and leaves construction entirely to
 * the module instance.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_subscriptions.SubscriptionSettings;
import ru.galnelio.feature_subscriptions_impl.mapper.SubscriptionInfoMapper;
import ru.galnelio.feature_subscriptions_impl.usecase.CancelPlusSubscriptionUseCase;
import ru.galnelio.osnova.sdk.API;

public final class SubscriptionsFeatureModule_ProvideCancelPlusSubscriptionUseCaseFactory implements Factory<CancelPlusSubscriptionUseCase> {
  public static CancelPlusSubscriptionUseCase provideCancelPlusSubscriptionUseCase(
      SubscriptionsFeatureModule instance, SubscriptionInfoMapper subscriptionInfoMapper,
      SubscriptionSettings subscriptionSettings, CoroutineDispatcher dispatcherIO, API api) {
    // Arguments reach the module in the order received; a null result throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelPlusSubscriptionUseCase(subscriptionInfoMapper, subscriptionSettings, dispatcherIO, api));
  }
}
