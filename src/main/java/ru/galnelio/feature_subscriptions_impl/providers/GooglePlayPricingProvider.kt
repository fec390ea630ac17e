package ru.galnelio.feature_subscriptions_impl.providers

import android.content.Context
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject

internal class GooglePlayPricingProvider @Inject constructor(
    context: Context
) {
    private val resources = context.resources

    /**
     * Micros are millionths of a currency unit, so 2_990_000 micros formats as 2.99 in the default
     * locale's currency style.
     */
    fun formatPrice(micros: Long, currencyCode: String): String {
        // Throws IllegalArgumentException for a code that is not an ISO 4217 currency.
        val currency = Currency.getInstance(currencyCode)

        val formatter = NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
            maximumFractionDigits = currency.defaultFractionDigits
        }

        return formatter.format(micros / 1_000_000.0)
    }
}
