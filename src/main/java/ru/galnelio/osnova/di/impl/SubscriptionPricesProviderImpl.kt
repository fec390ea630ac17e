package ru.galnelio.osnova.di.impl

import javax.inject.Inject
import ru.galnelio.feature_subscriptions.SubscriptionPricesProvider
import ru.galnelio.feature_toggles.Toggles
import ru.galnelio.osnova.featureToggles.DefaultFeatureToggles

class SubscriptionPricesProviderImpl @Inject constructor(
    private val toggles: Toggles,
): SubscriptionPricesProvider {
    /**
     * Getters re-read the toggles on each access; with() brings the toggle extension properties
     * into scope.
     */
    override val price: Int
        get() = with(DefaultFeatureToggles) { toggles.subscriptionProPrice.value }
    /**
     * Backed by the subscription_pro_max_price toggle.
     */
    override val discountPrice: Int
        get() = with(DefaultFeatureToggles) { toggles.subscriptionProMaxPrice.value }
}
