/*
 * Holds an injected application Context and sorts graph states by their metric type's order value,
 * smallest first.
 */
package ru.galnelio.feature_statistics.provider

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import kotlin.comparisons.compareValues
import ru.galnelio.feature_statistics.mvvm.components.GraphState

class BlogStatisticsStateProvider @Inject constructor(
    @ApplicationContext val context: Context,
)

class ProvideOrderComparator : Comparator<GraphState> {
    override fun compare(first: GraphState, second: GraphState): Int {
        // Equal orders return zero, so such states count as equal.
        return compareValues(first.type.order, second.type.order)
    }
}
