/*
 * Renders a statistics screen state inside an animated content scope: loading shows a loader,
 * empty shows a centered message, and content builds a lazy column. statisticsLambda passes the
 * state to StatisticsContent, which branches on its type. In the Content branch, buildContentList
 * adds one metrics item followed by one item per graph. buildContentList and MetricListItem cast
 * the state to Content, so they rely on being reached only from that branch.
 */
package ru.galnelio.feature_statistics.mvvm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_utils.text.ktx.asString
import ru.galnelio.feature_statistics.mvvm.components.Graph
import ru.galnelio.feature_statistics.mvvm.components.GraphState
import ru.galnelio.feature_statistics.mvvm.components.MetricList
import ru.galnelio.feature_statistics.mvvm.components.MetricListState
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState

internal object ComposableSingletons {
    internal object StatisticsScreenKt {
        /**
         * Forwards the state unchanged, so callers must invoke it with an AnimatedContentScope
         * receiver.
         */
        val statisticsLambda: @Composable AnimatedContentScope.(StatisticsState) -> Unit = { state: StatisticsState ->
            StatisticsContent(
                state = state
            )
        }

        @Composable
        private fun AnimatedContentScope.StatisticsContent(
            state: StatisticsState
        ): Unit {
            when (state) {
                is StatisticsState.Loading -> {
                    FillParentLoader()
                }

                is StatisticsState.Empty -> {
                    // The box fills the width but wraps its height, so the message is centered
                    // horizontally in a single row rather than over the whole screen.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                        content = {
                            Text(
                                text = asString(
                                    source = state.text
                                )
                            )
                        }
                    )
                }

                is StatisticsState.Content -> {
                    // Applies 16dp side padding and 16dp gaps between every item, including the
                    // gap between the metrics item and the first graph.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = 16.dp,
                            end = 16.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(
                            space = 16.dp
                        ),
                        content = { buildContentList(state, this) }
                    )
                }
            }
        }

        /**
         * Precondition: the state must be Content, because the cast below throws for any other
         * subtype.
         */
        private fun buildContentList(
            state: StatisticsState,
            lazyColumn: LazyListScope
        ): Unit {
            run {
                // The metrics item is added first and has no key, so it always sits at index 0,
                // ahead of the graphs.
                lazyColumn.item(
                    contentType = MetricListState::class,
                    content = {
                        MetricListItem(state)
                    }
                )
            }
            // The graph list is read once and captured by every lambda, so the count and indices
            // agree; with three graphs, they occupy positions 1 to 3.
            val list = (state as StatisticsState.Content).graphs
            run {
                // Keys come from each graph's id, so ids must be unique, because LazyColumn
                // rejects duplicate keys.
                lazyColumn.items(
                    count = list.size,
                    key = { index: Int -> graphKey(graph = list[index]) },
                    contentType = { index: Int -> graphContentType(it = list[index]) },
                    itemContent = { index: Int ->
                        Graph(state = list[index])
                    }
                )
            }
        }

        @Composable
        private fun LazyItemScope.MetricListItem(state: StatisticsState): Unit {
            MetricList(
                state = (state as StatisticsState.Content).metrics
            )
        }

        private fun graphKey(graph: GraphState): Any {
            return graph.id
        }

        /**
         * The argument is ignored. Every graph shares one content type, separate from the metrics
         * item, so graph compositions can be reused for one another.
         */
        private fun graphContentType(it: GraphState): Any {
            return GraphState::class
        }
    }
}
