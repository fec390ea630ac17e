package ru.galnelio.osnova.di.impl

import javax.inject.Inject
import ru.galnelio.feature_subscriptions.SubscriptionPricesProvider
import ru.galnelio.feature_toggles.Toggles
import ru.galnelio.osnova.featureToggles.DefaultFeatureToggles

class SubscriptionPricesProviderImpl @Inject constructor(
    private val toggles: Toggles,
): SubscriptionPricesProvider {
    /**
     * Each call re-reads the toggles; with() brings the toggle extension properties
     * into scope.
     */
    override fun getPrice(): Int =
        with(DefaultFeatureToggles) { toggles.subscriptionProPrice.value }
    /**
     * Backed by the subscription_pro_max_price toggle.
     */
    override fun getDiscountPrice(): Int =
        with(DefaultFeatureToggles) { toggles.subscriptionProMaxPrice.value }
}
