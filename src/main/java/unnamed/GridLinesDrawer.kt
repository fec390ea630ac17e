/*
 * Draws count horizontal lines across a DrawScope, spread evenly from the top edge to the bottom
 * edge in the packed color.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draw callback: 1 draws evenly spaced horizontal lines; any other selector does nothing.
 */
class GridLinesDrawer(
    @JvmField val count: Int,
    @JvmField val color: Long,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the line drawer (kind 1); width becomes count.
     */
    constructor(color: Long, width: Int) : this(width, color, 1)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val scope = p1 as DrawScope
                // The stroke is half a dp converted through the scope's density, so its pixel
                // width scales with the screen.
                val lineWidth = with(scope) { 0.5f.dp.toPx() }
                val height = scope.size.height
                for (i in 0 until count) {
                    // Example: count 3 with height 100 gives y at 0, 50 and 100. Count 1 draws a
                    // single line at the top, and a count of 0 or less draws nothing.
                    val y = if (count > 1) i * height / (count - 1) else 0f
                    scope.drawLine(Color(color.toULong()), Offset(0f, y), Offset(scope.size.width, y), strokeWidth = lineWidth)
                }
                Unit
            }
            else -> Unit
        }
    }
}
