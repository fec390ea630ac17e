/*
 * Builds GooglePlayBillingManagerImpl with the application context and an Unconfined scope, in a
 * Robolectric environment with no Play Store. Querying offers must throw IllegalStateException.
 * Purchase updates are pushed through PurchaseUpdateListener to see which GooglePlayPurchaseResult
 * each response code becomes when no purchases come with it.
 */
package ru.galnelio.feature_payment_impl.billing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.feature_payment.billing.GooglePlayPurchaseResult

/** Google Play Billing with no store on the device: no offer comes back and no purchase passes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePlayBillingManagerImplTest {

    private val manager = GooglePlayBillingManagerImpl(
        ApplicationProvider.getApplicationContext(), kotlinx.coroutines.CoroutineScope(Dispatchers.Unconfined)
    )

    @Test
    fun offersFailWithoutStore() = runBlocking {
        // runCatching keeps the thrown exception as a value, so its type can be checked.
        val result = runCatching { manager.querySubscriptionOffers(listOf("plus_month")) }
        assertTrue(result.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun purchaseUpdatesWithoutPurchasedItemAreNoSuccess() = runBlocking {
        fun update(code: Int): GooglePlayPurchaseResult = runBlocking {
            // UNDISPATCHED starts the collector at once, so it is already waiting on
            // purchaseResults when the update is sent and receives that update.
            val next = async(start = CoroutineStart.UNDISPATCHED) { manager.purchaseResults.first() }
            val billingResult = BillingResult.newBuilder().setResponseCode(code).setDebugMessage("m").build()
            PurchaseUpdateListener(manager).onPurchasesUpdated(billingResult, emptyList())
            next.await()
        }
        // OK with an empty list is an Error with its own message, USER_CANCELED maps to Cancelled,
        // and other codes keep the code and the debug message m.
        assertEquals(GooglePlayPurchaseResult.Error(BillingResponseCode.OK, "No purchases returned"), update(BillingResponseCode.OK))
        assertEquals(GooglePlayPurchaseResult.Cancelled, update(BillingResponseCode.USER_CANCELED))
        assertEquals(GooglePlayPurchaseResult.Error(BillingResponseCode.BILLING_UNAVAILABLE, "m"), update(BillingResponseCode.BILLING_UNAVAILABLE))
    }
}
