/*
 * Draws the content, then a rounded horizontal thumb near the bottom edge, unless scrollState.d()
 * and scrollState.b() both return false. The thumb's length is scrollOffsetState divided by the
 * total length (viewport plus maxValue). That length is kept at least minThumbLength dp and at
 * most the viewport minus both paddings. The thumb's position follows scrollState.value.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

class ScrollbarDrawer(
    val scrollState: ScrollState,
    val padding: Float,
    val minThumbLength: Float,
    val thickness: Float,
    val spacing: Float,
    val color: Long,
    val radius: Float,
    val viewportSize: MutableFloatState,
    val scrollOffsetState: State<Float>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            // Content is drawn first so the thumb paints over it, and the content is still drawn
            // when the method returns early.
            drawScope.drawContent()

            if (!scrollState.d() && !scrollState.b()) return

            val p = padding * 2

            val viewportSize = viewportSize.floatValue
            val scrollValue = viewportSize + scrollState.maxValue

            val indicatorWidth = (scrollOffsetState.value / scrollValue)
                .coerceAtLeast(minThumbLength.dp.toPx())
                .coerceAtMost(viewportSize - p)
            // Travel left for the thumb, e.g. viewport 1000, padding 8 and thumb 200 leave 784 px.
            val scrollOffset = viewportSize - indicatorWidth - p

            val indicatorOffset = (scrollState.value / (scrollValue - viewportSize)) * scrollOffset + (scrollState.value + padding)

            // The thumb's top sits thickness plus spacing dp above the bottom edge.
            val y = drawScope.size.height - thickness.dp.toPx() - spacing.dp.toPx()
            val width = indicatorWidth

            drawScope.drawRoundRect(
                color = Color(color.toULong()),
                topLeft = Offset(indicatorOffset, y),
                size = Size(width, thickness.dp.toPx()),
                cornerRadius = CornerRadius(radius.dp.toPx()),
                style = Fill
            )
        }
    }
}
