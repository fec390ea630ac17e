package ru.galnelio.feature_statistics.provider

import android.content.Context
import javax.inject.Inject
import kotlin.comparisons.compareValues
import ru.galnelio.feature_statistics.mvvm.components.GraphState

class BlogStatisticsStateProvider @Inject constructor(
    private val context: Context,
) {

    /**
     * Sorts graphs in ascending order of their metric type's order value. Equal orders compare as
     * zero.
     */
    private class ProvideComparator : Comparator<GraphState> {
        override fun compare(p0: GraphState, p1: GraphState): Int {
            return compareValues(p0.metricType.order, p1.metricType.order)
        }
    }
}
