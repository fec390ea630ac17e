/*
 * Translates each Play Billing purchase update into exactly one GooglePlayPurchaseResult and hands
 * it to the manager, which publishes it on its purchase flow.
 */
package ru.galnelio.feature_payment_impl.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import ru.galnelio.feature_payment.billing.GooglePlayPurchaseResult

class PurchaseUpdateListener(
    private val manager: GooglePlayBillingManagerImpl
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val result = when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first purchase in the update is inspected, and any others in the same
                // list produce no result.
                val purchase = purchases?.firstOrNull()
                if (purchase != null) {
                    // A pending purchase still awaits payment, so it is reported as Pending
                    // rather than Success.
                    when (purchase.purchaseState) {
                        // productId is the purchase's first product id, or null when the purchase
                        // lists none.
                        Purchase.PurchaseState.PURCHASED -> GooglePlayPurchaseResult.Success(
                            productId = purchase.products.firstOrNull(),
                            purchaseToken = purchase.purchaseToken
                        )

                        Purchase.PurchaseState.PENDING -> GooglePlayPurchaseResult.Pending(purchase.purchaseToken)

                        else -> GooglePlayPurchaseResult.Error(
                            responseCode = billingResult.responseCode,
                            debugMessage = "Unknown purchase state: ${purchase.purchaseState}"
                        )
                    }
                } else {
                    // An OK code with a null or empty purchase list still yields one result, an
                    // Error that carries code OK.
                    GooglePlayPurchaseResult.Error(
                        responseCode = billingResult.responseCode,
                        debugMessage = "No purchases returned"
                    )
                }
            }

            // A user cancellation carries no code or message. Every other non-OK code falls
            // through to Error with the client's debug message.
            BillingClient.BillingResponseCode.USER_CANCELED -> GooglePlayPurchaseResult.Cancelled

            else -> GooglePlayPurchaseResult.Error(
                responseCode = billingResult.responseCode,
                debugMessage = billingResult.debugMessage
            )
        }

        manager.handlePurchaseResult(result)
    }
}
