/*
 * Lays out metrics two to a row in a FlowRow. The row's pixel width is measured with onSizeChanged
 * and held in remembered state, then halved and converted to dp for each item.
 */
package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp

@Composable
fun MetricList(
    modifier: Modifier = Modifier,
    state: MetricOverviewState
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.fillMaxWidth()
    ) {
        // The width is in pixels and starts at 0, so items are 0 dp wide on the first pass. They
        // recompose once onSizeChanged reports the real size. Integer halving drops any odd pixel:
        // 1081 px gives 540 px, which is 180 dp at density 3.
        var width by remember { mutableIntStateOf(0) }
        // Two metrics per row: each item takes half of the measured width
        val itemWidth = with(LocalDensity.current) { (width / 2).toDp() }
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { width = it.width }
        ) {
            MetricListContent(
                state = state,
                itemWidth = itemWidth
            )
        }
    }
}

/**
 * As a FlowRowScope extension, this can only run inside FlowRow content. Each metric, in list
 * order, gets the same fixed width.
 */
@Composable
private fun FlowRowScope.MetricListContent(
    state: MetricOverviewState,
    itemWidth: Dp
) {
    state.metrics.forEach { item ->
        MetricContent(modifier = Modifier.width(itemWidth), state = item)
    }
}
