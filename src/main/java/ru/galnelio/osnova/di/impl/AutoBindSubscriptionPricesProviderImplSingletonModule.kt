/*
 * Installs a binding in Hilt's SingletonComponent so that requests for SubscriptionPricesProvider
 * receive SubscriptionPricesProviderImpl.
 */
package ru.galnelio.osnova.di.impl

import dagger.Binds
import dagger.Module
import ru.galnelio.feature_subscriptions.SubscriptionPricesProvider

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
abstract class AutoBindSubscriptionPricesProviderImplSingletonModule private constructor() {

    @Binds
    abstract fun bindSubscriptionPricesProvider(subscriptionPricesProviderImpl: SubscriptionPricesProviderImpl): SubscriptionPricesProvider
}
