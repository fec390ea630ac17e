/*
 * Hands out the BuyProUrlProvider held by the SubscriptionsModule singleton, either through the
 * static method or through get, which delegates to it; each result passes through Preconditions.c
 * before being returned.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_subscriptions_impl.providers.BuyProUrlProvider;

public final class SubscriptionsModule_ProvideBuyProUrlProviderFactory implements Provider {
  public static BuyProUrlProvider provideBuyProUrlProvider() {
    return Preconditions.c(SubscriptionsModule.INSTANCE.provideBuyProUrlProvider());
  }

  @Override
  public BuyProUrlProvider get() {
    return provideBuyProUrlProvider();
  }
}
