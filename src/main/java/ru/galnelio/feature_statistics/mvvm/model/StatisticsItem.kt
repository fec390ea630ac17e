/*
 * Lists the three kinds of statistics entries; each pairs a string id with the state of one
 * component: a graph, a top-posts list or an overview.
 */
package ru.galnelio.feature_statistics.mvvm.model

import androidx.compose.runtime.Stable
import ru.galnelio.feature_statistics.mvvm.components.GraphState
import ru.galnelio.feature_statistics.mvvm.components.MetricOverviewState
import ru.galnelio.feature_statistics.mvvm.components.TopOpensState

@Stable
sealed interface StatisticsItem {

    data class Graph(
        val id: String,
        val state: GraphState
    ) : StatisticsItem

    data class TopOpens(
        val id: String,
        val state: TopOpensState
    ) : StatisticsItem

    data class Overview(
        val id: String = OVERVIEW_ID,
        val state: MetricOverviewState
    ) : StatisticsItem {

        companion object {
            /**
             * Default id, so an Overview needs no explicit id.
             */
            const val OVERVIEW_ID = "overview"
        }
    }
}
