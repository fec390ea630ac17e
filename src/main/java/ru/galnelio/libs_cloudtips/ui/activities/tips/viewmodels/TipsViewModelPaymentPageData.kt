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

    // Without a range on the page, both bounds are 0.0, so any configured amount is clamped to
    // 0.0. A null config leaves the amount null.
    val min = data?.amount?.range?.minimal ?: 0.0
    val max = data?.amount?.range?.maximal ?: 0.0
    val amount = config?.amount?.coerceIn(min, max)

    this.paymentInfoData.setValue(PaymentInfoData.empty(amount))
    this.paymentCardData.setValue(null)

    // The page response reaches the scope only after all the state above has been set.
    scope.emit(response)
}
