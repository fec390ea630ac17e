/*
 * Forwards each target value and velocity to the anchored drag scope, then stores the value in the
 * shared float ref so the enclosing code can read the last dragged position.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragScope
import kotlin.jvm.internal.Ref

class AnchoredDragToValue(
    val scope: AnchoredDragScope,
    val previousValue: Ref.FloatRef,
    val action: Int
) : (Float, Float) -> Unit {

    override fun invoke(value: Float, velocity: Float) {
        when (action) {
            0 -> {
                scope.dragTo(value, velocity)
                previousValue.element = value
            }
            else -> {
                scope.dragTo(value, velocity)
                previousValue.element = value
            }
        }
    }
}
