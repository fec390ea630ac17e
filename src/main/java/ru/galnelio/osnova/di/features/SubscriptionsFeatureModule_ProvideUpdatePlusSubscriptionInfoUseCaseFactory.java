/*
 * Produces the UpdatePlusSubscriptionInfoUseCase binding from the same four dependencies as the
 * cancel use case factory (mapper, settings, IO dispatcher and API) and leaves construction to the
 * module instance.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_subscriptions.SubscriptionSettings;
import ru.galnelio.feature_subscriptions_impl.mapper.SubscriptionInfoMapper;
import ru.galnelio.feature_subscriptions_impl.usecase.UpdatePlusSubscriptionInfoUseCase;
import ru.galnelio.osnova.sdk.API;

public final class SubscriptionsFeatureModule_ProvideUpdatePlusSubscriptionInfoUseCaseFactory implements Factory<UpdatePlusSubscriptionInfoUseCase> {
  public static UpdatePlusSubscriptionInfoUseCase provideUpdatePlusSubscriptionInfoUseCase(
      SubscriptionsFeatureModule instance, SubscriptionInfoMapper subscriptionInfoMapper,
      SubscriptionSettings subscriptionSettings, CoroutineDispatcher dispatcherIO, API api) {
    // Adds only a null check on top of the module call: a null result becomes a
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePlusSubscriptionInfoUseCase(subscriptionInfoMapper, subscriptionSettings, dispatcherIO, api));
  }
}
