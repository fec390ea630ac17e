/*
 * Lets an implementing object hand out the subscriptions DI component.
 */
package ru.galnelio.feature_subscriptions_impl.di

interface SubscriptionsComponentProvider {

    fun provideSubscriptionsComponent(): SubscriptionsComponent
}
