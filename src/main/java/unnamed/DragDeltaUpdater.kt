/*
 * Handles drag callbacks by consuming each pointer change and writing the float it receives into a
 * shared FloatRef. The code that owns the ref can read the latest value after the callback
 * returns. Both kinds do the same work.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.Unit
import kotlin.jvm.internal.Ref

class DragDeltaUpdater(private val floatRef: Ref.FloatRef, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val pointerInputChange = p1 as PointerInputChange
                val floatValue = p2 as Float
                // Consuming marks the change as handled, so other pointer input handlers see it as
                // already used.
                pointerInputChange.consume()
                floatRef.element = floatValue
                Unit
            }

            else -> {
                val pointerInputChange = p1 as PointerInputChange
                val floatValue = p2 as Float
                pointerInputChange.consume()
                floatRef.element = floatValue
                Unit
            }
        }
    }
}
