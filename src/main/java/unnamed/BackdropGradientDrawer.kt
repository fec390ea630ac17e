/*
 * Fills the whole draw area with a radial gradient, startColor from 13.94% of the radius out to
 * endColor at the edge, with both colors given as packed Long values.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale

class BackdropGradientDrawer(
    val startColor: Long,
    val endColor: Long
): Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val radius = drawScope.size.width * 0.8418f
        // For a 100×200 area the radius is 84.18 and scaleY is 2, so the circle becomes an ellipse
        // reaching 168.36 vertically.
        val scaleY = drawScope.size.height * 0.8418f / radius
        drawScope.apply {
            // Stretches the radial gradient vertically around the center
            scale(1f, scaleY, center) {
                drawRect(
                    brush = Brush.radialGradient(
                        0.1394f to Color(startColor.toULong()),
                        1f to Color(endColor.toULong()),
                        center = center,
                        radius = radius
                    )
                )
            }
        }
    }
}
