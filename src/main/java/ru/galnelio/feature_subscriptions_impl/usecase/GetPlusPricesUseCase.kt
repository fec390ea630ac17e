/*
 * Loads Plus subscription prices from the API, keyed by month count. The 3, 6 and 12 month entries
 * become PlusPrice items, each with a localized name and a percentage discount measured against
 * the 1-month price.
 */
package ru.galnelio.feature_subscriptions_impl.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.roundToInt

import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.exception.GetPricesException
import ru.galnelio.feature_subscriptions_impl.model.PlusPrice
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.UseCaseV2

class GetPlusPricesUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: API
) : UseCaseV2<Unit, List<PlusPrice>>() {
    override suspend fun execute(parameters: Unit): Result<List<PlusPrice>> {
        // A null result or a null prices map throws GetPricesException instead of producing an
        // empty list.
        val prices = api.getMethodsV2().getPlusSubscriptionPrices().result?.prices
            ?: throw GetPricesException("Plus subscription prices are empty.")

        // The "1" entry is the baseline for every discount, so its absence throws. It is not
        // listed itself, because only keys 3, 6 and 12 map to a price, and null entries are
        // dropped before sorting from most to least expensive.
        val monthPrice = prices["1"]?.toInt() ?: throw GetPricesException("Impossible to count price discount.")
        return Result.success(prices.map {
            when (it.key) {
                "3" -> createPrice(PlusPrice.Type.THREE_MONTHS, it.value.toInt(), 3, monthPrice)
                "6" -> createPrice(PlusPrice.Type.SIX_MONTHS, it.value.toInt(), 6, monthPrice)
                "12" -> createPrice(PlusPrice.Type.ONE_YEAR, it.value.toInt(), 12, monthPrice)
                else -> null
            }
        }.filterNotNull().sortedByDescending { it.price })
    }

    fun createPrice(type: PlusPrice.Type, price: Int, months: Int, montlyPrice: Int): PlusPrice {
        val titleRes = when (type) {
            PlusPrice.Type.ONE_YEAR -> R.string.plus_dialog_work_type_year
            PlusPrice.Type.THREE_MONTHS -> R.string.plus_dialog_work_type_three_month
            PlusPrice.Type.SIX_MONTHS -> R.string.plus_dialog_work_type_six_month
        }

        // This is the percentage saved against paying monthly. For example, a month price of 300
        // and a 12-month price of 2880 give (1 - 2880/12/300)*100 = 20. Three-month values are
        // truncated and the others are rounded.
        val discount = ((1f - price.toFloat() / months / montlyPrice) * 100)
            .let { if (type == PlusPrice.Type.THREE_MONTHS) it.toInt() else it.roundToInt() }

        // A zero discount becomes null, and a negative discount is reported as its absolute value.
        return PlusPrice(
            type = type,
            name = context.getString(titleRes),
            price = price,
            discount = if (discount == 0) null else abs(discount)
        )
    }

    companion object {
    }
}
