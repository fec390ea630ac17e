/*
 * Draws a statistics card made of a title, a line chart of values over evenly spaced horizontal
 * grid lines, tick marks with x labels under the chart, and a column of y labels on the right.
 * Graph is the only public entry point. It takes the values from GraphState and uses the first and
 * last y labels as the chart range for Chart. It hands the x labels to XLabels and the reversed y
 * labels to YLabels. The grid has one line per y label, so each label lines up with a line when
 * both are spread evenly over the same height.
 */
package ru.galnelio.feature_statistics.mvvm.components

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import ir.ehsannarmani.compose_charts.LineChart
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.DrawStyle
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.Line
import ir.ehsannarmani.compose_charts.models.PopupProperties
import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_common.extentions.toLabelString
import ru.galnelio.core_common.extentions.toSeparatedString
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.captionTextStyle
import ru.galnelio.core_theme.titleTextStyle
import ru.galnelio.core_utils.text.ktx.asString

/**
 * Fill colour for the gradient under the line, which fades from 40% to 5% opacity.
 */
private val lineColor = Color(0xFF4CAF50)

@Composable
private fun Chart(
    modifier: Modifier = Modifier,
    list: ImmutableList<Pair<Double, String>>,
    gridLines: Int,
    minValue: Double,
    maxValue: Double,
    gridColor: Color
) {
    val accentColor = AppTheme.colors.accent

    // Rebuilt only when the list changes. The chart gets a single line whose values are the first
    // item of each pair. Zero-length tweens and no delay make the line and its fill appear without
    // animation.
    val lines = remember(list) {
        listOf(
            Line(
                label = "",
                values = list.map { it.first },
                color = SolidColor(accentColor),
                firstGradientFillColor = lineColor.copy(alpha = .4f),
                secondGradientFillColor = lineColor.copy(alpha = .05f),
                drawStyle = DrawStyle.Stroke(1.dp),
                strokeAnimationSpec = tween(0),
                gradientAnimationSpec = tween(0),
                gradientAnimationDelay = 0
            )
        )
    }

    val textStyle = captionTextStyle.copy(
        color = AppTheme.colors.textPrimary
    )

    // The library's own grid, dividers, indicators and labels are all turned off. The grid comes
    // from drawBehind, and the labels come from XLabels and YLabels outside the chart.
    LineChart(
        modifier = modifier.drawBehind {
            drawVerticalGridLines(gridLines, gridColor)
        },
        data = lines,
        curvedEdges = false,
        animationDelay = 0,
        dividerProperties = DividerProperties(
            enabled = false
        ),
        gridProperties = GridProperties(
            enabled = false
        ),
        labelHelperProperties = LabelHelperProperties(
            enabled = false
        ),
        indicatorProperties = HorizontalIndicatorProperties(
            enabled = false
        ),
        labelProperties = LabelProperties(
            enabled = false
        ),
        popupProperties = PopupProperties(
            textStyle = textStyle,
            containerColor = accentColor,
            contentHorizontalPadding = 6.dp,
            contentVerticalPadding = 2.dp,
            contentBuilder = { lineIndex, pointIndex, value ->
                formatPopupText(list, lineIndex, pointIndex, value)
            }
        ),
        minValue = minValue,
        maxValue = maxValue
    )
}

/**
 * Draws gridLines horizontal lines spaced evenly from the top edge to the bottom edge. For
 * example, 5 lines over 160 px land at y = 0, 40, 80, 120 and 160. It needs at least two lines,
 * because the step divides by gridLines minus one.
 */
private fun DrawScope.drawVerticalGridLines(
    gridLines: Int,
    color: Color
) {
    val strokeWidth = .5.dp.toPx()
    repeat(gridLines) { index ->
        val y = index * size.height / (gridLines - 1)

        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = strokeWidth
        )
    }
}

/**
 * Reads the value and date from the list at pointIndex rather than from the arguments, and returns
 * the date above the value. toInt drops the fraction, so 1234.9 is shown as the separated form of
 * 1234.
 */
private fun formatPopupText(
    list: ImmutableList<Pair<Double, String>>,
    lineIndex: Int,
    pointIndex: Int,
    value: Double
): String {
    val (value, date) = list[pointIndex]
    return date + "\n" + value.toInt().toSeparatedString()
}

@Composable
fun Graph(
    modifier: Modifier = Modifier,
    state: GraphState
) {
    val gridColor = AppTheme.colors.divider

    Column(modifier.fillMaxWidth()) {
        Text(
            text = state.title.asString(),
            modifier = Modifier.padding(vertical = 8.dp),
            style = titleTextStyle.copy(color = AppTheme.colors.textSecondary)
        )

        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height. This lets
        // YLabels, with fillMaxHeight, stretch to the height of the chart column.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 8.dp)
            ) {
                // yLabels is treated as ascending, so its first entry is the chart minimum and its
                // last is the maximum. An empty list makes first() throw.
                Chart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    list = state.values,
                    gridLines = state.yLabels.size,
                    minValue = state.yLabels.first().toDouble(),
                    maxValue = state.yLabels.last().toDouble(),
                    gridColor = gridColor
                )
                XLabels(
                    modifier = Modifier.fillMaxWidth(),
                    labels = state.xLabels,
                    color = gridColor
                )
            }
            // The bottom padding makes the labels spread over less height than the chart column,
            // which also holds the x labels under the chart.
            YLabels(
                modifier = Modifier
                    .padding(
                        start = 4.dp,
                        bottom = 16.dp
                    )
                    .fillMaxHeight(),
                // Highest value goes on top
                labels = ImmutableList.from(state.yLabels.reversed())
            )
        }
    }
}

@Composable
private fun XLabels(
    modifier: Modifier = Modifier,
    labels: ImmutableList<String>,
    color: Color
) {
    val measurer = rememberTextMeasurer()

    val textStyle = captionTextStyle
    val labelWidth = .5.dp
    val labelHeight = 8.dp

    // Each label is measured once per labels list, so its width is known when centring it under
    // its tick.
    val measured = remember(labels) {
        labels.map {
            measurer.measure(text = it, style = textStyle)
        }
    }

    // The height fits the 8 dp ticks plus one line of caption text. Children of the box stack at
    // the top start, so each offset places them absolutely.
    BoxWithConstraints(
        modifier = modifier.height(textStyle.lineHeightInDp() + labelHeight),
    ) {
        val maxW = maxWidth

        // Ticks are spread evenly over the width. With 5 labels in 300 dp they fall at 0, 75, 150,
        // 225 and 300, and the last is pulled back to 299.5 dp so the tick stays inside. A single
        // label sits at 0.
        labels.forEachIndexed { index, label ->
            val position = if (labels.size > 1) (maxW * index) / (labels.size - 1) else 0.dp
            val x = position.coerceAtMost(maxW - labelWidth).coerceAtLeast(0.dp)

            Box(
                modifier = Modifier
                    .size(labelWidth, labelHeight)
                    .offset(x = x)
                    .background(color)
            )

            // Example of centring a 30 dp label: under the tick at 150 it starts at 135. Under the
            // tick at 0 it would start at -15 and is moved to 0. Under the tick at 299.5 it would
            // start at 284.5 and is moved back to 270.
            val textWidth = with(LocalDensity.current) {
                measured[index].size.width.toDp()
            }

            // Center the text under its tick while keeping it inside the bounds
            val textX = (x - textWidth / 2f).coerceAtMost(maxW - textWidth).coerceAtLeast(0.dp)

            // Shifted down by labelHeight, so the text starts just below its tick.
            Text(
                text = label,
                modifier = Modifier.offset(x = textX, y = labelHeight),
                style = textStyle.copy(color = AppTheme.colors.textTertiary)
            )
        }
    }
}

@Composable
private fun YLabels(
    modifier: Modifier = Modifier,
    labels: ImmutableList<Int>
) {
    val measurer = rememberTextMeasurer()

    val textStyle = captionTextStyle
    // The widest label in pixels sets the column width, so the column is exactly as wide as its
    // longest text. maxOf throws on an empty list.
    val maxWidth = remember(labels) {
        labels.maxOf { measurer.measure(it.toLabelString(), textStyle).size.width }
    }

    // SpaceBetween puts the first label at the top and the last at the bottom, with the rest
    // spaced evenly between. This matches the even spacing of the grid lines.
    Column(
        modifier = modifier
            .width(with(LocalDensity.current) { maxWidth.toDp() }),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        labels.forEach {
            Text(
                text = it.toLabelString(),
                style = textStyle.copy(color = AppTheme.colors.textTertiary)
            )
        }
    }
}
