package ru.galnelio.libs_cloudtips.network.models

import android.graphics.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment page of a layout: whom the tip goes to, the amounts it takes and its colours.
 */
@Serializable
data class PaymentPageData(
    val title: String? = null,
    val description: String? = null,
    val avatarUrl: String? = null,
    val amount: AmountData? = null,
    @SerialName("buttonsColor")
    private val buttonsColorHex: String? = null
) {
    /**
     * The colour of the page's buttons, or null when the page has none or it is not a colour.
     */
    val buttonsColor: Int?
        get() = buttonsColorHex?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    @Serializable
    data class AmountData(
        val range: RangeData? = null,
        val presets: PresetsData? = null
    )

    @Serializable
    data class RangeData(
        val minimal: Double? = null,
        val maximal: Double? = null
    )

    /**
     * type is "Add", "Percent" or "Value"; values are added amounts, percents of the sum or
     * amounts to pay.
     */
    @Serializable
    data class PresetsData(
        val type: String? = null,
        val values: List<Double>? = null
    )
}
