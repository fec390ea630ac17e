/*
 * Loads the payment page for the configured layout and publishes the results through the view
 * model's streams. Config values are emitted first, then the page is fetched and its presets are
 * applied only on success. Saved cards are requested next, and the public id is fetched after
 * that. The configured amount is then clamped, and the raw page response goes to the LiveData
 * scope last.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.viewmodels

import androidx.lifecycle.LiveDataScope
import ru.galnelio.libs_cloudtips.Config
import ru.galnelio.libs_cloudtips.getNetworkClient
import ru.galnelio.libs_cloudtips.models.PaymentInfoData
import ru.galnelio.libs_cloudtips.network.BasicResponse
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData

internal suspend fun TipsViewModel.loadPaymentPageData(
    scope: LiveDataScope<BasicResponse<PaymentPageData>>,
    config: Config?
) {
    val layoutId = config?.layoutId
    val invoiceId = config?.invoiceId
    // A missing config or sum publishes 0.0 rather than null.
    val sum = config?.sum ?: 0.0

    this.sumData.emit(sum)
    this.paymentLayoutId.emit(layoutId)
    this.paymentInvoiceId.emit(invoiceId)

    val response = getNetworkClient().getPaymentPage(layoutId)

    val data = response.data

    if (response.succeed && data != null) {
        this.paymentPageData.emit(data)
        setPresetSettings(data)
    }

    requestSavedCards()

    val layoutResponse = getNetworkClient().getPublicId(layoutId)
    if (layoutResponse.succeed) {
        this.paymentPublicId.emit(layoutResponse.data)
    }

    // Only the bounds that the page gives are applied to the configured amount.
    // A null config leaves the amount null.
    val min = data?.amount?.range?.minimal
    val max = data?.amount?.range?.maximal
    // Max is applied before min, so min wins if they conflict: amount 5000 with range 100..3000
    // gives 3000, and with range 4000..3000 gives 4000.
    val amount = config?.amount
        ?.let { a -> max?.let { a.coerceAtMost(it) } ?: a }
        ?.let { a -> min?.let { a.coerceAtLeast(it) } ?: a }

    this.paymentInfoData.setValue(PaymentInfoData.empty(amount))
    // Card data is cleared on every load.
    this.paymentCardData.setValue(null)

    // Emitted even when the request failed, so observers can see the failure.
    scope.emit(response)
}
