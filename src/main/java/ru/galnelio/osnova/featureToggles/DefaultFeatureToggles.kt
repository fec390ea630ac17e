/*
 * Declares the default feature definitions, along with typed accessors that fetch the price
 * features from a Toggles instance by key.
 */
package ru.galnelio.osnova.featureToggles

import ru.galnelio.feature_toggles.Feature
import ru.galnelio.feature_toggles.Toggles
import ru.galnelio.feature_toggles.UpdatePolicy

object DefaultFeatureToggles {

    /**
     * Every entry updates immediately, and each price key has the same default and current value:
     * 29900 and 49900.
     */
    val features: List<Feature<*>> = listOf(
        Feature(
            key = "feature_test",
            defaultValue = false,
            value = true,
            updatePolicy = UpdatePolicy.IMMEDIATELY,
        ),
        Feature(
            key = "subscription_pro_price",
            defaultValue = 29900,
            value = 29900,
            updatePolicy = UpdatePolicy.IMMEDIATELY,
        ),
        Feature(
            key = "subscription_pro_max_price",
            defaultValue = 49900,
            value = 49900,
            updatePolicy = UpdatePolicy.IMMEDIATELY,
        ),
    )

    /**
     * Each lookup works only if its key string exactly matches an entry in features.
     */
    val Toggles.subscriptionProPrice: Feature<Int>
        get() = getFeature("subscription_pro_price")
    val Toggles.subscriptionProMaxPrice: Feature<Int>
        get() = getFeature("subscription_pro_max_price")

}
