/*
 * Holds the display data for one selectable subscription period option.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.promore.component

import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMorePeriod

/**
 * Unlike name, price and discount are plain strings, and only discountPercent may be null.
 */
data class ProMorePeriodOptionState(
    val period: ProMorePeriod,
    val name: Text,
    val price: String,
    val discountPercent: String?,
    val isSelected: Boolean
)
