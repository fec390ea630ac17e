package ru.galnelio.feature_subscriptions_impl.mvvm.promore.model

import androidx.annotation.StringRes
import ru.galnelio.feature_subscriptions_impl.R

/**
 * Periods a Pro subscription is paid for, shortest first; the longer the period, the lower the
 * monthly price.
 */
enum class ProMorePeriod(@StringRes val nameResId: Int) {
    MONTH(R.string.pro_more_period_month),
    THREE_MONTHS(R.string.pro_more_period_three_months),
    HALF_YEAR(R.string.pro_more_period_half_year),
    YEAR(R.string.pro_more_period_year)
}
