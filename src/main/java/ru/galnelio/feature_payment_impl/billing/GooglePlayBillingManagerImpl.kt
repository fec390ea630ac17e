/*
 * Connects to Google Play Billing on demand, turns subscription product details into flat
 * SubscriptionOffer values, and relays purchase outcomes to collectors through a shared flow.
 * ensureConnected runs before any client call, either directly or through querySubscriptionOffers,
 * and a mutex makes concurrent callers share a single connect attempt. Purchase updates reach
 * PurchaseUpdateListener and come back through handlePurchaseResult, which emits them on the
 * injected scope.
 */
package ru.galnelio.feature_payment_impl.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.galnelio.feature_payment.billing.GooglePlayBillingManager
import ru.galnelio.feature_payment.billing.GooglePlayPurchaseResult
import ru.galnelio.feature_payment.billing.SubscriptionOffer

class GooglePlayBillingManagerImpl(
    context: Context,
    private val scope: CoroutineScope
) : GooglePlayBillingManager {

    /**
     * Held only around the connect attempt, so callers that race past the first isReady check wait
     * here instead of each calling startConnection.
     */
    private val connectMutex = Mutex()

    /**
     * Has no replay, so a collector sees only results emitted after it subscribes, and with no
     * collector an emitted value is lost. The 8 extra slots let emits finish without suspending
     * while collectors lag behind.
     */
    private val purchaseResultsFlow = MutableSharedFlow<GooglePlayPurchaseResult>(
        extraBufferCapacity = 8
    )

    /**
     * Keyed by productId and replaced in full by each successful querySubscriptionOffers call.
     * Products that returned no details are absent.
     */
    internal var subscriptionDetailsById: Map<String, ProductDetails> = emptyMap()

    override val purchaseResults = purchaseResultsFlow.asSharedFlow()

    /**
     * Built with a listener that points back at this instance, so every purchase update is routed
     * into handlePurchaseResult.
     */
    internal val billingClient = BillingClient.newBuilder(context)
        .setListener(PurchaseUpdateListener(this))
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .enablePrepaidPlans()
                .build()
        )
        .enableAutoServiceReconnection()
        .build()

    /**
     * Starts the billing connection if the client isn't ready yet; fails if it
     * doesn't complete within 10 seconds.
     */
    override suspend fun ensureConnected() {
        // Fast path that skips the lock. The check is repeated inside because another caller may
        // have connected while this one waited.
        if (billingClient.isReady) return
        connectMutex.withLock {
            if (billingClient.isReady) return
            try {
                withTimeout(CONNECTION_TIMEOUT_MS) {
                    // Bridges the callback API: the coroutine resumes on OK and throws on any
                    // other setup code. Otherwise it stays suspended until the timeout fires.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        billingClient.startConnection(
                            object : BillingClientStateListener {
                                override fun onBillingSetupFinished(billingResult: BillingResult) {
                                    // After a timeout the continuation is already cancelled, so a
                                    // late setup callback must not resume it.
                                    if (!continuation.isActive) return
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        continuation.resume(Unit)
                                    } else {
                                        continuation.resumeWithException(
                                            IllegalStateException(
                                                "Billing connection failed (code=${billingResult.responseCode}): ${billingResult.debugMessage}"
                                            )
                                        )
                                    }
                                }

                                override fun onBillingServiceDisconnected() {
                                    // auto-reconnect is enabled; nothing to do here.
                                }
                            }
                        )
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Rethrown as a plain failure so callers don't mistake it for their own
                // cancellation. The mutex is released as withLock unwinds.
                throw IllegalStateException("Billing connection timed out after 10000ms", e)
            }
        }
    }

    override suspend fun querySubscriptionOffers(productIds: List<String>): List<SubscriptionOffer> {
        ensureConnected()

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            )
            .build()

        val response = billingClient.queryProductDetails(params)

        if (response.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw IllegalStateException(
                "querySubscriptionOffers failed: ${response.billingResult.responseCode} - ${response.billingResult.debugMessage}"
            )
        }

        val productDetailsList = response.productDetailsList
        // An OK response with a null or empty list counts as a failure, so subscriptionDetailsById
        // keeps its previous value.
        if (productDetailsList.isNullOrEmpty()) {
            throw IllegalStateException(
                "querySubscriptionOffers returned OK but productDetailsList is empty for $productIds"
            )
        }

        subscriptionDetailsById = productDetailsList.associateBy { it.productId }

        // Produces one entry per offer across all products, so two products with two and one
        // offers give three entries. Only the first pricing phase is read, so for phases [trial,
        // recurring] the trial's price and period are reported. Offers with no phases are dropped.
        return productDetailsList.flatMap { productDetails ->
            productDetails.subscriptionOfferDetails.orEmpty().mapNotNull { offer ->
                val phase = offer.pricingPhases.pricingPhaseList.firstOrNull()
                    ?: return@mapNotNull null
                SubscriptionOffer(
                    productId = productDetails.productId,
                    basePlanId = offer.basePlanId,
                    offerToken = offer.offerToken,
                    formattedPrice = phase.formattedPrice,
                    priceAmountMicros = phase.priceAmountMicros,
                    priceCurrencyCode = phase.priceCurrencyCode,
                    billingPeriod = phase.billingPeriod
                )
            }
        }
    }

    internal fun handlePurchaseResult(result: GooglePlayPurchaseResult) {
        // The listener callback cannot suspend, so the emit is launched on the scope. The emit can
        // still suspend once all 8 buffer slots are full.
        scope.launch {
            purchaseResultsFlow.emit(result)
        }
    }

    companion object {
        private const val CONNECTION_TIMEOUT_MS = 10_000L
    }
}
