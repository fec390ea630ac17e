/*
 * Stand-in for compose-charts (io.github.ehsannarmani:compose-charts), which has no Android build
 * served to this project: the chart's optional parts, each switched on or off. Only the members the
 * app calls are here.
 */
package ir.ehsannarmani.compose_charts.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The x and y axis lines. */
data class DividerProperties(val enabled: Boolean = true)

/** Horizontal grid lines across the chart. */
data class GridProperties(val enabled: Boolean = true)

/** A legend row under the chart, one entry per line label. */
data class LabelHelperProperties(val enabled: Boolean = true)

/** Value labels along the left edge (min, middle, max). */
data class HorizontalIndicatorProperties(val enabled: Boolean = true)

/** Point labels (their index) under the x axis. */
data class LabelProperties(val enabled: Boolean = true)

/**
 * A popup shown over the point nearest to a touch. [contentBuilder] gets the line index, the point
 * index and the point's value and returns the popup text.
 */
data class PopupProperties(
    val enabled: Boolean = true,
    val textStyle: TextStyle = TextStyle.Default,
    val containerColor: Color = Color(0xFF313131),
    val contentHorizontalPadding: Dp = 4.dp,
    val contentVerticalPadding: Dp = 2.dp,
    val contentBuilder: (lineIndex: Int, pointIndex: Int, value: Double) -> String = { _, _, value ->
        value.toString()
    },
)
