/*
 * Draws a shimmer driven by progressState, chosen by type. Type 0 fills the area with the
 * highlight color, using the progress as alpha. Any other type sweeps a gradient band across the
 * width. The band is 30% of the width, tilted 10 degrees, and fades from transparent to 30% alpha
 * and back.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.abs
import kotlin.math.sin

class ShimmerBrushDrawer(
    val highlightColor: Long,
    val progressState: State<Float>,
    val type: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        when (type) {
            0 -> {
                // Clamped so that progress outside 0..1 still gives a valid alpha.
                val alpha = progressState.value.coerceIn(0f, 1f)
                drawScope.drawRect(color = Color(highlightColor.toULong()), alpha = alpha)
            }
            else -> {
                val angleRad = Math.toRadians(10.0)
                val sin = sin(angleRad).toFloat()
                val offset = drawScope.size.width * 0.3f
                val dy = abs(offset * sin)

                val lengthFraction = (drawScope.size.width + offset + 2 * dy)
                val edge = (-(lengthFraction) / 2f) - dy
                // E.g. width 100 gives offset 30 and dy about 5.2. The band centre then moves from
                // about -25.4 at progress 0 to 115 at progress 1, so the band is fully off-screen
                // at both ends.
                val end = (edge + lengthFraction * progressState.value) + (drawScope.size.width / 2f)

                val translatePoint = drawScope.size.height / 2f

                // The gradient runs along the tilted line through the band centre, half an offset
                // on each side, at mid-height.
                val start1 = Offset(end - offset / 2f, translatePoint - sin * (offset / 2f))
                val end1 = Offset(end + offset / 2f, translatePoint + sin * (offset / 2f))

                val brush = Brush.linearGradient(
                    colors = listOf(
                        Color(highlightColor.toULong()).copy(alpha = 0f),
                        Color(highlightColor.toULong()).copy(alpha = 0.3f),
                        Color(highlightColor.toULong()).copy(alpha = 0f),
                    ),
                    start = start1,
                    end = end1,
                )

                drawScope.drawRect(brush, blendMode = BlendMode.j)
            }
        }
    }
}
