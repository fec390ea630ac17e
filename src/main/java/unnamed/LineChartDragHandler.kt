/*
 * Turns a pointer drag callback into a call to a chart library function. The chart's state is
 * captured when the handler is built, and on each drag event it is forwarded together with values
 * taken from the pointer scope and the change.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import ir.ehsannarmani.compose_charts.LineChartKt
import ir.ehsannarmani.compose_charts.models.PopupProperties
import kotlinx.coroutines.CoroutineScope

class LineChartDragHandler(
    val pointerScope: PointerInputScope,
    val points: List<*>,
    val pointStates: SnapshotStateList<*>,
    val scope: CoroutineScope,
    val popupProperties: PopupProperties?,
    val popupStates: SnapshotStateList<*>,
    val animated: Boolean,
    val minValue: Double,
    val maxValue: Double,
    val animatedStates: SnapshotStateList<*>,
    val animatable: Animatable<*, *>
) : (PointerInputChange, Float) -> Unit {

    override fun invoke(pointerInputChange: PointerInputChange, amount: Float) {
        // The arguments are positional and in a different order from the constructor, with points
        // after animatable. The cast requires pointerScope to be a
        // SuspendingPointerInputModifierNodeImpl and throws ClassCastException otherwise.
        LineChartKt.d(
            pointerScope,
            pointStates,
            scope,
            popupProperties,
            popupStates,
            animated,
            minValue,
            maxValue,
            animatedStates,
            animatable,
            points,
            (pointerScope as SuspendingPointerInputModifierNodeImpl).y,
            pointerInputChange.c
        )
    }

}
