/*
 * Dagger module installed in the singleton component that provides BuyProUrlProvider. The provider
 * method carries no scope annotation, so Dagger calls it again for each request and gets a new
 * BuyProUrlProviderImpl each time.
 */
package ru.galnelio.feature_subscriptions_impl.di;

import dagger.Provides;

import ru.galnelio.feature_subscriptions_impl.providers.BuyProUrlProvider;
import ru.galnelio.feature_subscriptions_impl.providers.BuyProUrlProviderImpl;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public final class SubscriptionsModule {
    public static final SubscriptionsModule INSTANCE = new SubscriptionsModule();

    private SubscriptionsModule() {
    }

    @Provides
    public static BuyProUrlProvider provideBuyProUrlProvider() {
        return new BuyProUrlProviderImpl();
    }
}
