/*
 * Holds the data of one tip payment for the activity and its fragments, which read and write the
 * MutableLiveData fields directly. loadPaymentPage and pay each return a new LiveData, and its
 * block runs the request once the LiveData is observed. setPresetSettings turns the page's preset
 * settings into presets with titles and amounts, and requestSavedCards fills savedCards.
 * paymentInfoData holds what the payer entered, and pay sends it.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.libs_cloudtips.Config
import ru.galnelio.libs_cloudtips.getNetworkClient
import ru.galnelio.libs_cloudtips.models.CardData
import ru.galnelio.libs_cloudtips.models.PaymentCardData
import ru.galnelio.libs_cloudtips.models.PaymentInfoData
import ru.galnelio.libs_cloudtips.models.PresetInfoData
import ru.galnelio.libs_cloudtips.network.BasicResponse
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData
import ru.galnelio.libs_cloudtips.network.models.PaymentStatusData
import ru.galnelio.libs_cloudtips.network.models.PublicIdData
import ru.galnelio.libs_cloudtips.network.postbodies.PostPayment

/**
 * State of one tip payment, shared by the activity and its fragments.
 */
internal class TipsViewModel : ViewModel() {

    val sumData = MutableLiveData<Double>()
    val paymentLayoutId = MutableLiveData<String?>()
    val paymentInvoiceId = MutableLiveData<String?>()
    val paymentPageData = MutableLiveData<PaymentPageData?>()
    val paymentPublicId = MutableLiveData<PublicIdData?>()
    val paymentInfoData = MutableLiveData<PaymentInfoData?>()
    val paymentCardData = MutableLiveData<PaymentCardData?>()
    val savedCards = MutableLiveData<List<CardData>>(listOf())
    val presetInfoData = MutableLiveData<PresetInfoData?>()

    /**
     * Sets the value on the main thread, where observers are called.
     */
    suspend fun <T> MutableLiveData<T>.emit(value: T) = withContext(Dispatchers.Main.immediate) {
        // The value must be set on the main thread. Main.immediate runs the block at once when the
        // caller is already there.
        this@emit.value = value
    }

    fun loadPaymentPage(config: Config?): LiveData<BasicResponse<PaymentPageData>> = liveData {
        loadPaymentPageData(this, config)
    }

    /**
     * Presets of the page; percent presets are worked out from the sum.
     */
    fun setPresetSettings(data: PaymentPageData) {
        val presets = data.amount?.presets
        // The type is matched by name, ignoring case, so "percent" picks Percent. An unknown type
        // or an empty list of values clears the presets, and the fragment then hides the bubbles.
        val type = PresetInfoData.Type.entries.firstOrNull { it.name.equals(presets?.type, true) }
        val values = presets?.values
        if (type == null || values.isNullOrEmpty()) {
            presetInfoData.value = null
            return
        }
        // With no sum yet, every percent preset is worth 0.
        val sum = sumData.value ?: 0.0
        presetInfoData.value = PresetInfoData(type, values.map { value ->
            when (type) {
                PresetInfoData.Type.Add -> PresetInfoData.Preset("+${formatAmount(value)}", value)
                // The title shows the percent, and the amount is that share of the sum: 10 of 2000
                // gives "10%" worth 200.0.
                PresetInfoData.Type.Percent -> PresetInfoData.Preset("${formatAmount(value)}%", sum * value / 100.0)
                PresetInfoData.Type.Value -> PresetInfoData.Preset(formatAmount(value), value)
            }
        })
    }

    suspend fun requestSavedCards() {
        val response = getNetworkClient().getSavedCards()
        val cards = response.data
        // On failure or with no data, savedCards keeps its current list, which is empty at first.
        if (response.succeed && cards != null) {
            savedCards.emit(cards.map { CardData(it.cardId, it.cardMask, it.cardType) })
        }
    }

    /**
     * Sends the tip as the payer entered it; the answer tells whether it was paid.
     */
    fun pay(): LiveData<BasicResponse<PaymentStatusData>> = liveData {
        // The input is read when the block runs, that is, when the returned LiveData is first
        // observed.
        val info = paymentInfoData.value
        val body = PostPayment(
            layoutId = paymentLayoutId.value ?: "",
            amount = info?.amount ?: 0.0,
            invoiceId = paymentInvoiceId.value,
            publicId = paymentPublicId.value?.publicId,
            name = info?.name,
            comment = info?.comment
        )
        // Inside liveData, emit is the builder scope's own. The response goes to the returned
        // LiveData, not through the MutableLiveData extension above.
        emit(getNetworkClient().postPayment(body))
    }

    /**
     * Whole numbers drop the decimals: 250.0 gives "250", and 250.5 gives "250.50" in the locale's
     * format.
     */
    private fun formatAmount(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else String.format("%.2f", value)
}
