/*
 * Stand-in for compose-charts (io.github.ehsannarmani:compose-charts), which has no Android build
 * served to this project: a line chart drawn with Compose Canvas from the values given. Only the
 * members the app calls are here.
 */
package ir.ehsannarmani.compose_charts

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.DrawStyle
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.Line
import ir.ehsannarmani.compose_charts.models.PopupProperties
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val GRID_LINES = 4

/**
 * Draws each line of [data] across the full width, its values scaled between [minValue] (bottom)
 * and [maxValue] (top). Touching the chart shows the popup of the nearest point.
 */
@Composable
fun LineChart(
    modifier: Modifier = Modifier,
    data: List<Line>,
    curvedEdges: Boolean = true,
    animationDelay: Long = 300,
    dividerProperties: DividerProperties = DividerProperties(),
    gridProperties: GridProperties = GridProperties(),
    labelHelperProperties: LabelHelperProperties = LabelHelperProperties(),
    indicatorProperties: HorizontalIndicatorProperties = HorizontalIndicatorProperties(),
    labelProperties: LabelProperties = LabelProperties(),
    popupProperties: PopupProperties = PopupProperties(),
    minValue: Double = data.minOfOrNull { line -> line.values.minOrNull() ?: 0.0 } ?: 0.0,
    maxValue: Double = data.maxOfOrNull { line -> line.values.maxOrNull() ?: 0.0 } ?: 0.0,
) {
    val measurer = rememberTextMeasurer()
    val labelStyle = TextStyle.Default.copy(color = Color.Gray, fontSize = popupProperties.textStyle.fontSize)
    // One stroke and one fill progress per line, run after the delays the lines ask for.
    val strokeProgress = remember(data) { data.map { Animatable(0f) } }
    val fillProgress = remember(data) { data.map { Animatable(0f) } }
    LaunchedEffect(data) {
        delay(animationDelay)
        data.forEachIndexed { index, line ->
            launch { strokeProgress[index].animateTo(1f, line.strokeAnimationSpec) }
            launch {
                delay(line.gradientAnimationDelay)
                fillProgress[index].animateTo(1f, line.gradientAnimationSpec)
            }
        }
    }
    // The touched point: line index and point index.
    var selected by remember(data) { mutableStateOf<Pair<Int, Int>?>(null) }

    Column(modifier = modifier) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(data, popupProperties.enabled) {
                        if (!popupProperties.enabled) return@pointerInput
                        detectTapGestures { offset -> selected = nearestPoint(data, offset, size.width.toFloat(), size.height.toFloat(), minValue, maxValue) }
                    }
                    .pointerInput(data, popupProperties.enabled) {
                        if (!popupProperties.enabled) return@pointerInput
                        detectDragGestures(onDragEnd = { selected = null }) { change, _ ->
                            selected = nearestPoint(data, change.position, size.width.toFloat(), size.height.toFloat(), minValue, maxValue)
                        }
                    }
            ) {
                val indicatorWidth = if (indicatorProperties.enabled) {
                    listOf(minValue, maxValue).maxOf { measurer.measure(formatValue(it), labelStyle).size.width } + 4.dp.toPx()
                } else 0f
                val labelHeight = if (labelProperties.enabled) measurer.measure("0", labelStyle).size.height.toFloat() else 0f
                val area = Size(size.width - indicatorWidth, size.height - labelHeight)
                val left = indicatorWidth

                // The grid here is always five evenly spaced horizontal lines in light gray, 1 dp
                // thick, with no vertical ones. In compose-charts, GridProperties sets the count,
                // colour and thickness of each axis's lines.
                if (gridProperties.enabled) {
                    repeat(GRID_LINES + 1) { i ->
                        val y = area.height * i / GRID_LINES
                        drawLine(Color.LightGray, Offset(left, y), Offset(size.width, y), 1.dp.toPx())
                    }
                }
                // Both dividers are drawn in a fixed gray at 1 dp. In compose-charts,
                // DividerProperties sets their colour and thickness.
                if (dividerProperties.enabled) {
                    drawLine(Color.Gray, Offset(left, 0f), Offset(left, area.height), 1.dp.toPx())
                    drawLine(Color.Gray, Offset(left, area.height), Offset(size.width, area.height), 1.dp.toPx())
                }
                // Only three values are labelled: maxValue, the midpoint of maxValue and minValue,
                // and minValue. formatValue writes a whole number without decimals, so 4.0 shows
                // as "4". In compose-charts, HorizontalIndicatorProperties sets how many values
                // are shown and how each is turned into text.
                if (indicatorProperties.enabled) {
                    listOf(maxValue, (maxValue + minValue) / 2, minValue).forEachIndexed { i, value ->
                        val layout = measurer.measure(formatValue(value), labelStyle)
                        val y = (area.height * i / 2 - layout.size.height / 2f).coerceIn(0f, area.height - layout.size.height)
                        drawText(layout, topLeft = Offset(0f, y))
                    }
                }
                // The x labels are only the point indices 0, 1, 2 and so on, centred under each
                // point and kept inside the chart's width. In compose-charts, the label texts come
                // from LabelProperties.
                if (labelProperties.enabled) {
                    val count = data.maxOfOrNull { it.values.size } ?: 0
                    for (index in 0 until count) {
                        val layout = measurer.measure(index.toString(), labelStyle)
                        val x = left + xOf(index, count, area.width) - layout.size.width / 2f
                        drawText(layout, topLeft = Offset(x.coerceIn(left, size.width - layout.size.width), area.height))
                    }
                }

                data.forEachIndexed { index, line ->
                    val points = line.values.mapIndexed { i, value ->
                        Offset(left + xOf(i, line.values.size, area.width), yOf(value, minValue, maxValue, area.height))
                    }
                    if (points.isEmpty()) return@forEachIndexed
                    val path = linePath(points, curvedEdges)
                    val first = line.firstGradientFillColor
                    val second = line.secondGradientFillColor
                    val fill = fillProgress[index].value
                    if ((first != null && second != null && fill > 0f) || line.drawStyle is DrawStyle.Fill) {
                        val area = Path().apply {
                            addPath(path)
                            lineTo(points.last().x, area.height)
                            lineTo(points.first().x, area.height)
                            close()
                        }
                        val brush = if (first != null && second != null) {
                            Brush.verticalGradient(listOf(first, second), startY = 0f, endY = size.height)
                        } else line.color
                        drawPath(area, brush, alpha = if (first != null && second != null) fill else 1f)
                    }
                    val style = line.drawStyle
                    if (style is DrawStyle.Stroke) {
                        clipRect(right = left + (size.width - left) * strokeProgress[index].value) {
                            drawPath(path, line.color, style = Stroke(width = style.width.toPx()))
                        }
                    }
                }

                selected?.let { (lineIndex, pointIndex) ->
                    val line = data.getOrNull(lineIndex) ?: return@let
                    val value = line.values.getOrNull(pointIndex) ?: return@let
                    val point = Offset(left + xOf(pointIndex, line.values.size, area.width), yOf(value, minValue, maxValue, area.height))
                    drawCircle(line.color, radius = 3.dp.toPx(), center = point)
                    drawPopup(measurer.measure(popupProperties.contentBuilder(lineIndex, pointIndex, value), popupProperties.textStyle), point, popupProperties)
                }
            }
        }
        if (labelHelperProperties.enabled) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                data.forEach { line ->
                    Box(modifier = Modifier.padding(start = 8.dp, end = 4.dp).size(8.dp).background(line.color, CircleShape))
                    Text(text = line.label, style = labelStyle)
                }
            }
        }
    }
}

private fun xOf(index: Int, count: Int, width: Float): Float =
    if (count <= 1) width / 2 else width * index / (count - 1)

private fun yOf(value: Double, minValue: Double, maxValue: Double, height: Float): Float {
    val range = maxValue - minValue
    if (range <= 0.0) return height
    return (height * (1 - (value - minValue) / range)).toFloat()
}

/**
 * Straight segments, or a smooth curve whose control points sit halfway between neighbours.
 */
private fun linePath(points: List<Offset>, curved: Boolean) = Path().apply {
    moveTo(points.first().x, points.first().y)
    for (i in 1 until points.size) {
        val previous = points[i - 1]
        val current = points[i]
        if (curved) {
            val midX = (previous.x + current.x) / 2
            cubicTo(midX, previous.y, midX, current.y, current.x, current.y)
        } else {
            lineTo(current.x, current.y)
        }
    }
}

/**
 * The line and point whose x is closest to the touch, among all lines.
 */
private fun nearestPoint(data: List<Line>, offset: Offset, width: Float, height: Float, minValue: Double, maxValue: Double): Pair<Int, Int>? {
    var best: Pair<Int, Int>? = null
    var bestDistance = Float.MAX_VALUE
    data.forEachIndexed { lineIndex, line ->
        line.values.forEachIndexed { pointIndex, value ->
            val dx = abs(xOf(pointIndex, line.values.size, width) - offset.x)
            val dy = abs(yOf(value, minValue, maxValue, height) - offset.y)
            val distance = dx * 4 + dy
            if (distance < bestDistance) {
                bestDistance = distance
                best = lineIndex to pointIndex
            }
        }
    }
    return best
}

private fun DrawScope.drawPopup(layout: androidx.compose.ui.text.TextLayoutResult, point: Offset, properties: PopupProperties) {
    val horizontal = properties.contentHorizontalPadding.toPx()
    val vertical = properties.contentVerticalPadding.toPx()
    val box = Size(layout.size.width + horizontal * 2, layout.size.height + vertical * 2)
    // Above the point when there is room, below it otherwise; always inside the chart.
    val x = (point.x - box.width / 2).coerceIn(0f, (size.width - box.width).coerceAtLeast(0f))
    val y = (point.y - box.height - 6.dp.toPx()).let { if (it < 0f) point.y + 6.dp.toPx() else it }
    drawRoundRect(properties.containerColor, topLeft = Offset(x, y), size = box, cornerRadius = CornerRadius(4.dp.toPx()))
    drawText(layout, topLeft = Offset(x + horizontal, y + vertical))
}

private fun formatValue(value: Double): String =
    if (value == value.toLong().toDouble()) value.toLong().toString() else "%.1f".format(value)
