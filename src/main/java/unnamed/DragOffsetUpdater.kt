/*
 * Handles each horizontal drag step by clearing the active flag, lowering progress and
 * accumulating the raw offset in shared Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs
import kotlin.math.min

class DragOffsetUpdater(
    private val swipeThreshold: Float,
    private val dragActive: MutableState<Boolean>,
    private val dragProgress: MutableFloatState,
    private val dragOffset: MutableFloatState,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        dragActive.value = false
        // Each step lowers progress by at most 1, whatever its direction: with a threshold of 200,
        // a drag of 50 subtracts 0.25 and a drag of 400 subtracts 1.
        dragProgress.floatValue -= min(abs(dragAmount) / swipeThreshold, 1f)
        dragOffset.floatValue += dragAmount
    }
}
