/*
 * Carries what MetricContent draws: a total, whether that total is a count or a duration, a change
 * and a title. The shorter constructor defaults the type to Count.
 */
package ru.galnelio.feature_statistics.mvvm.components

import ru.galnelio.core_utils.text.Text

data class MetricState(
    val total: Int,
    val type: MetricValueType,
    val delta: Delta,
    val title: Text,
) {
    constructor(
        total: Int,
        delta: Delta,
        title: Text,
    ) : this(total, MetricValueType.Count, delta, title)

    sealed interface Delta {
        data object None : Delta
        data class Positive(val value: Int) : Delta
        data class Negative(val value: Int) : Delta
    }
}
