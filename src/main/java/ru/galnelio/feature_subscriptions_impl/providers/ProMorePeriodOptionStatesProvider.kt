/*
 * Builds the period choices of the pro screen, one row per ProMorePeriod entry in declaration
 * order. Each row's price comes from ProMorePriceStringProvider.getPrice for the given type and
 * period, formatted with that provider's resources. Longer periods add a discount label, and the
 * row equal to the chosen period is marked selected.
 */
package ru.galnelio.feature_subscriptions_impl.providers

import javax.inject.Inject
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_subscriptions_impl.R
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMorePeriodOptionState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMorePeriod
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreType

internal class ProMorePeriodOptionStatesProvider @Inject constructor(
    private val proMorePriceStringProvider: ProMorePriceStringProvider
) {
    fun buildOptionStates(
        type: ProMoreType,
        period: ProMorePeriod
    ): ImmutableList<ProMorePeriodOptionState> {
        return ImmutableList.from(
            ProMorePeriod.entries.map { item ->
                ProMorePeriodOptionState(
                    period = item,
                    name = Text.Resource(item.nameResId),
                    price = proMorePriceStringProvider.resources.getString(
                        /* id = */ R.string.pro_more_period_price,

                        /* formatArgs = */ ProMorePriceStringProvider.getPrice(
                            type = type,
                            period = item
                        )
                    ),
                    discountPercent = when {
                        item == ProMorePeriod.YEAR -> {
                            when (type) {
                                ProMoreType.Reader -> 17
                                ProMoreType.Creator -> 18
                            }
                        }
                        item == ProMorePeriod.HALF_YEAR -> {
                            when (type) {
                                ProMoreType.Reader -> 12
                                ProMoreType.Creator -> 12
                            }
                        }
                        item == ProMorePeriod.THREE_MONTHS -> {
                            when (type) {
                                ProMoreType.Reader -> 7
                                ProMoreType.Creator -> 7
                            }
                        }
                        else -> null
                    }?.let {
                        proMorePriceStringProvider.resources.getString(
                            /* id = */ R.string.pro_more_period_discount,
                            /* ...formatArgs = */ it
                        )
                    },
                    isSelected = item == period
                )
            }
        )
    }
}
