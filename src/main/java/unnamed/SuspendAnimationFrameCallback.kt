/*
 * Adapts the animation helper g to a one-argument frame callback for a Float animation. The scope
 * is read from scopeRef on every frame, not at construction, so it may be set after this object is
 * built.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.g
import kotlin.jvm.internal.Ref

class SuspendAnimationFrameCallback(
    private val scopeRef: Ref.ObjectRef<Any>,
    private val target: Float,
    private val animation: Animation<Float, AnimationVector1D>,
    private val animationState: AnimationState<Float, AnimationVector1D>,
    private val onFrame: (Long) -> Unit
) : (Long) -> Unit {
    override fun invoke(time: Long) {
        // The cast throws if element is null or not an AnimationScope when a frame arrives.
        val scope = scopeRef.element as AnimationScope<Float, AnimationVector1D>
        g(scope, time, target, animation, animationState, onFrame)
    }
}
