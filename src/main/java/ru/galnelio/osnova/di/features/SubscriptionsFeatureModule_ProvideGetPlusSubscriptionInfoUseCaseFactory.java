/*
 * Produces the GetPlusSubscriptionInfoUseCase binding. Unlike the cancel and update counterparts,
 * it also takes an Android Context, and it passes the subscription settings last to match the
 * module method's parameter order.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.galnelio.feature_subscriptions.SubscriptionSettings;
import ru.galnelio.feature_subscriptions_impl.mapper.SubscriptionInfoMapper;
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusSubscriptionInfoUseCase;
import ru.galnelio.osnova.sdk.API;

public final class SubscriptionsFeatureModule_ProvideGetPlusSubscriptionInfoUseCaseFactory implements Factory<GetPlusSubscriptionInfoUseCase> {
  public static GetPlusSubscriptionInfoUseCase provideGetPlusSubscriptionInfoUseCase(
      SubscriptionsFeatureModule instance, SubscriptionInfoMapper subscriptionInfoMapper,
      CoroutineDispatcher dispatcherIO, API api, Context context,
      SubscriptionSettings subscriptionSettings) {
    // Construction is left to the module instance; this call only adds the non-null check and
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPlusSubscriptionInfoUseCase(subscriptionInfoMapper, dispatcherIO, api, context, subscriptionSettings));
  }
}
