package ru.galnelio.feature_payment.billing

import kotlinx.coroutines.flow.SharedFlow

/**
 * Google Play Billing for subscriptions: the connection, the offers of the products and the
 * results of purchases.
 */
interface GooglePlayBillingManager {
    val purchaseResults: SharedFlow<GooglePlayPurchaseResult>

    suspend fun ensureConnected()

    suspend fun querySubscriptionOffers(productIds: List<String>): List<SubscriptionOffer>
}
