/*
 * Stand-in for compose-charts (io.github.ehsannarmani:compose-charts), which has no Android build
 * served to this project: one line of a LineChart. Only the members the app calls are here.
 */
package ir.ehsannarmani.compose_charts.models

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The values are drawn left to right, evenly spaced; the area under the line is filled with a
 * vertical gradient from [firstGradientFillColor] to [secondGradientFillColor] when both are set.
 */
data class Line(
    val label: String,
    val values: List<Double>,
    val color: Brush,
    val firstGradientFillColor: Color? = null,
    val secondGradientFillColor: Color? = null,
    val drawStyle: DrawStyle = DrawStyle.Stroke(2.dp),
    val strokeAnimationSpec: AnimationSpec<Float> = tween(2000),
    val gradientAnimationSpec: AnimationSpec<Float> = tween(2000),
    val gradientAnimationDelay: Long = 1000,
)

/**
 * How a line is drawn: as a stroke of the given width, or as a filled area.
 */
sealed class DrawStyle {
    data class Stroke(val width: Dp = 2.dp) : DrawStyle()

    data object Fill : DrawStyle()
}
