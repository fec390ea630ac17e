/*
 * Places a measured child shifted by the negated offsets, each multiplied by the placement scope's
 * density.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.Unit

class OffsetPlacement(
    private val placeable: Placeable,
    private val offsetX: Float,
    private val offsetY: Float
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Example: a density of 2.0 and an offsetX of 3.5 give -7. toInt truncates toward zero, so
        // 1.25 at density 1.0 gives -1.
        val xdp = -((p1 as Placeable.PlacementScope).density * offsetX).toInt()
        val xdp2 = -(p1.density * offsetY).toInt()
        Placeable.PlacementScope.i(p1, placeable, xdp, xdp2)
        return Unit
    }
}
