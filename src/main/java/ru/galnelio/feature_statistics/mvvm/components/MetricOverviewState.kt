package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.runtime.Stable
import ru.galnelio.core_common.compose.list.ImmutableList

/**
 * The totals shown at the top of a statistics screen, one MetricState per metric.
 */
@Stable
data class MetricOverviewState(
    val metrics: ImmutableList<MetricState>
)
