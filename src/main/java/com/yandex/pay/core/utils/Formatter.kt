/*
 * Turns a numeric string into a locale-formatted currency amount through PriceFormatter. Input
 * that is not a valid decimal comes back unchanged.
 */
package com.yandex.pay.core.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal interface Formatter {

    fun format(value: String): String

    class PriceFormatter(
        private val currency: Currency,
        private val locale: Locale,
    ) : Formatter {

        override fun format(value: String): String {
            val price = value.toBigDecimalOrNull()
            return price?.let {
                // A new instance is created on every call, so the currency change below stays
                // local to this call.
                val numberFormat = NumberFormat.getCurrencyInstance(locale)
                numberFormat.currency = currency

                numberFormat.format(price)
            } ?: value
        }
    }
}
