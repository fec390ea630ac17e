/*
 * Holds one price option: its id, name, price and optional discount percentage.
 */
package ru.galnelio.feature_subscriptions_impl.ui.price

data class PriceState(
    val id: Int,
    val name: String,
    val discountPercentage: Int?,
    val price: Int,
)
