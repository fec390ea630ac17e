/*
 * Turns a PostStatisticsModel into the ordered items of the post statistics screen. createUiState
 * makes a MetricState for each non-null counter in a fixed order, with time spent last when
 * present. It then builds graph states for whichever of the views and hits graphs exist, sorts
 * them, and returns one Overview item followed by one Graph item per graph.
 */
package ru.galnelio.feature_statistics.provider

import javax.inject.Inject
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.core_model.statistics.PostStatisticsModel
import ru.galnelio.core_utils.text.createTextRes
import ru.galnelio.feature_statistics.R
import ru.galnelio.feature_statistics.mvvm.components.MetricOverviewState
import ru.galnelio.feature_statistics.mvvm.components.MetricState
import ru.galnelio.feature_statistics.mvvm.components.MetricValueType
import ru.galnelio.feature_statistics.mvvm.model.MetricType
import ru.galnelio.feature_statistics.mvvm.model.StatisticsItem

/**
 * Builds the post statistics list: the counters that have a value, then the views and hits
 * graphs in their metric type's order.
 */
class PostStatisticsStateProvider @Inject constructor() {

    fun createUiState(model: PostStatisticsModel): ImmutableList<StatisticsItem> {
        val counters = model.counters
        // Each nullable counter is paired with its title, and mapNotNull drops the null ones; a
        // post with only views and reads yields two metrics, views first.
        val metrics = listOf(
            counters.views to R.string.feature_statistics_post_views,
            counters.hits to R.string.feature_statistics_post_hits,
            counters.reads to R.string.feature_statistics_post_reads,
            counters.comments to R.string.feature_statistics_post_comments,
            counters.reactions to R.string.feature_statistics_post_reactions,
            counters.favorites to R.string.feature_statistics_post_favorites,
            counters.reposts to R.string.feature_statistics_post_reposts,
            counters.shares to R.string.feature_statistics_post_shares,
            counters.online to R.string.feature_statistics_post_online,
        ).mapNotNull { (value, title) ->
            value?.let { MetricState(it, MetricState.Delta.None, createTextRes(title)) }
        } + listOfNotNull(
            // Time spent comes in seconds and is shown as mm:ss.
            counters.timespent?.let {
                // Only this metric passes MetricValueType.Duration; the others use the constructor
                // without a value type.
                MetricState(it, MetricValueType.Duration, MetricState.Delta.None, createTextRes(R.string.feature_statistics_post_timespent))
            }
        )

        // A missing graph is skipped, so the result holds zero, one or two graphs.
        val graphs = listOfNotNull(
            model.viewsGraph?.let {
                GraphStateHelper.createGraphState(MetricType.PostViews.postViews, createTextRes(R.string.feature_statistics_post_views), it)
            },
            model.hitsGraph?.let {
                GraphStateHelper.createGraphState(MetricType.PostHits.postHits, createTextRes(R.string.feature_statistics_post_hits), it)
            },
        ).sortedWith(ProvideOrderComparator())

        // The Overview item is added even when every counter is null, giving an overview with an
        // empty metric list rather than no item at all.
        return buildList {
            add(StatisticsItem.Overview(state = MetricOverviewState(metrics.toImmutableList())))
            // Graph ids come from the metric type's key, so the two graph items get distinct ids
            // as long as their keys differ.
            graphs.forEach { graph ->
                add(StatisticsItem.Graph(id = "graph-${graph.type.key}", state = graph))
            }
        }.toImmutableList()
    }
}
