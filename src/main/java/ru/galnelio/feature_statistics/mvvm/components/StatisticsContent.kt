/*
 * Renders the area under a statistics screen's toolbar from a StatisticsState. Loading shows a
 * full-size loader, Empty centers its text, and Content lays the items out top to bottom in one
 * scrolling column. Each StatisticsItem kind maps to its own component: metric totals, a graph, or
 * the top opens list. Only the top opens list reports taps, passing the tapped post's id up
 * through onPostClicked, which does nothing unless the caller supplies it.
 */
package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.FillParentLoader
import ru.galnelio.core_utils.text.ktx.asString
import ru.galnelio.feature_statistics.mvvm.model.StatisticsItem
import ru.galnelio.feature_statistics.mvvm.model.StatisticsState

/**
 * Body of a statistics screen: a loader, a centered message, or the items in list order.
 */
@Composable
fun StatisticsContent(
    state: StatisticsState,
    onPostClicked: (Long) -> Unit = {}
) {
    when (state) {
        is StatisticsState.Loading -> {
            FillParentLoader()
        }
        is StatisticsState.Empty -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(text = state.text.asString())
            }
        }
        is StatisticsState.Content -> {
            // verticalScroll is used rather than a lazy list, so every item is composed at once;
            // the scroll position is remembered across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Items keep the order the state gives them; Overview and Graph get 16 dp side and
                // 8 dp vertical padding, while TopOpens gets only 16 dp on top.
                state.items.forEach { item ->
                    when (item) {
                        is StatisticsItem.Overview -> MetricList(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            state = item.state
                        )
                        is StatisticsItem.Graph -> Graph(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            state = item.state
                        )
                        is StatisticsItem.TopOpens -> TopOpensContent(
                            modifier = Modifier.padding(top = 16.dp),
                            state = item.state,
                            onPostClicked = { onPostClicked(it.id) }
                        )
                    }
                }
            }
        }
    }
}
