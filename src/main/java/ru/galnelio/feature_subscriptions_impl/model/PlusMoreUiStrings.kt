/*
 * Holds ready-formatted price and discount texts for the Plus offer display.
 */
package ru.galnelio.feature_subscriptions_impl.model

data class PlusMoreUiStrings(
    val monthPerYear: String,
    val monthPerMonth: String,
    val yearFullPrice: String,
    val yearDiscountPrice: String,
    val discountPercentage: String,
)
