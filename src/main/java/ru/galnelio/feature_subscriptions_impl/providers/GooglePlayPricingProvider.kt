/*
 * Turns two store subscription offers into the display strings of the plus screen. createUiStrings
 * compares the monthly and yearly offers, uses formatPrice for the amounts it derives and the
 * store's own formatted text for the plain prices, and fills PlusMoreUiStrings through the
 * application's string resources.
 */
package ru.galnelio.feature_subscriptions_impl.providers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import ru.galnelio.feature_payment.billing.SubscriptionOffer
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.model.PlusMoreUiStrings

internal class GooglePlayPricingProvider @Inject constructor(
    @ApplicationContext context: Context
) {
    val resources = context.resources

    /**
     * Micros are millionths of a currency unit, so 149_990_000 micros becomes 149.99. The output
     * uses the default locale's currency format, with the currency's default number of fraction
     * digits. Currency.getInstance throws on an unknown currency code.
     */
    fun formatPrice(micros: Long, currencyCode: String): String {
        val currency = Currency.getInstance(currencyCode)

        val formatter = NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
            maximumFractionDigits = currency.defaultFractionDigits
        }

        return formatter.format(micros / 1_000_000.0)
    }

    /**
     * The store's prices of the two base plans; the discount is the yearly plan against twelve
     * monthly payments.
     */
    fun createUiStrings(monthlyOffer: SubscriptionOffer, yearlyOffer: SubscriptionOffer): PlusMoreUiStrings {
        // Twelve monthly payments give the full-year price. For example, monthly 149_000_000 and
        // yearly 1_299_000_000 give a full price of 1_788_000_000 and a discount of 489_000_000 *
        // 100 / 1_788_000_000 = 27, because Long division truncates 27.35. A zero monthly price
        // makes this division throw ArithmeticException.
        val yearFullMicros = monthlyOffer.priceAmountMicros * 12
        val discount = ((yearFullMicros - yearlyOffer.priceAmountMicros) * 100 / yearFullMicros).toInt()
        // The monthly figure for the yearly plan is the yearly micros divided by twelve, in the
        // yearly currency. The full-year price is formatted in the monthly offer's currency.
        return PlusMoreUiStrings(
            monthPerYear = resources.getString(R.string.plus_more_price_per_month, formatPrice(yearlyOffer.priceAmountMicros / 12, yearlyOffer.priceCurrencyCode)),
            monthPerMonth = resources.getString(R.string.plus_more_price_per_month, monthlyOffer.formattedPrice),
            yearFullPrice = formatPrice(yearFullMicros, monthlyOffer.priceCurrencyCode),
            yearDiscountPrice = yearlyOffer.formattedPrice,
            discountPercentage = resources.getString(R.string.plus_more_discount_percentage, discount),
        )
    }
}
