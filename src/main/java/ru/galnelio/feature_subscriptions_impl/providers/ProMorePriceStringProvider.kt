/*
 * Maps each pro type and period to a fixed price and renders it as text. getPrice, in the
 * companion, picks the amount and formats it with formatGrouped in groups of three.
 * getPeriodPriceText places that text in the basic price template. The period options provider
 * calls getPrice directly and borrows this class's resources.
 */
package ru.galnelio.feature_subscriptions_impl.providers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.galnelio.core_common.extentions.formatGrouped
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMorePeriod
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType

class ProMorePriceStringProvider @Inject constructor(
    @ApplicationContext context: Context
) {
    val resources = context.resources

    fun getPeriodPriceText(
        type: ProMoreType,
        period: ProMorePeriod
    ): String = resources.getString(R.string.pro_more_basic_price, getPrice(type, period))

    companion object {
        // Both whens cover every enum entry without else, so a new type or period needs a price
        // here before the code compiles. Longer periods carry a lower amount in both types.
        fun getPrice(type: ProMoreType, period: ProMorePeriod): String {
            return when (type) {
                ProMoreType.Reader -> when (period) {
                    ProMorePeriod.MONTH -> 39900
                    ProMorePeriod.THREE_MONTHS -> 36900
                    ProMorePeriod.HALF_YEAR -> 34900
                    ProMorePeriod.YEAR -> 32900
                }
                ProMoreType.Creator -> when (period) {
                    ProMorePeriod.MONTH -> 69900
                    ProMorePeriod.THREE_MONTHS -> 64900
                    ProMorePeriod.HALF_YEAR -> 60900
                    ProMorePeriod.YEAR -> 56900
                }
            }.formatGrouped(groupingSize = 3)
        }
    }
}
