/*
 * Models the four outcomes of a Google Play purchase as a sealed hierarchy, so a when over it must
 * handle success, pending, error and cancellation.
 */
package ru.galnelio.feature_payment.billing

sealed class GooglePlayPurchaseResult {
    data class Success(
        val productId: String?,
        val purchaseToken: String
    ) : GooglePlayPurchaseResult()

    data class Pending(val purchaseToken: String) : GooglePlayPurchaseResult()

    data class Error(
        val responseCode: Int,
        val debugMessage: String
    ) : GooglePlayPurchaseResult()

    data object Cancelled : GooglePlayPurchaseResult()
}
