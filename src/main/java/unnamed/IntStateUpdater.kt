/*
 * Writes one pixel dimension into a shared MutableIntState, chosen by type. Types 0, 1 and 4 store
 * an IntSize width, 2 stores a layout width, 3 stores a negated layout height, and any other type
 * stores an IntSize height.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class IntStateUpdater(
    val state: MutableIntState,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                state.intValue = (p1 as IntSize).width
            }
            1 -> {
                state.intValue = (p1 as IntSize).width
            }
            2 -> {
                state.intValue = (p1 as LayoutCoordinates).size.width
            }
            3 -> {
                // The height is negated, so a height of 120 stores -120.
                state.intValue = -(p1 as LayoutCoordinates).size.height
            }
            4 -> {
                state.intValue = (p1 as IntSize).width
            }
            else -> {
                state.intValue = (p1 as IntSize).height
            }
        }
    }

}
