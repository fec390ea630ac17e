/*
 * A contract that returns two Int prices, a regular one and a discounted one.
 */
package ru.galnelio.feature_subscriptions

interface SubscriptionPricesProvider {
    fun getPrice(): Int
    fun getDiscountPrice(): Int
}
