/*
 * Supplies an offset that makes content trail behind its real placement while a spring catches up.
 * It shares two states with animatePlacement: onPlaced writes the target, and each call here reads
 * it and lazily creates or advances the stored Animatable.
 */
package ru.galnelio.core_common.compose.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Offset lambda that animates from the previous placement to the new target
// and returns the remaining distance, so the content moves smoothly
class PlacementOffsetAnimator(
    private val scope: CoroutineScope,
    private val animatableState: MutableState<Animatable<IntOffset, AnimationVector2D>?>,
    private val targetOffsetState: MutableState<IntOffset>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // The first call creates the Animatable already at the target and stores it, so nothing
        // moves until the target changes.
        val animatable = animatableState.value ?: Animatable(
            targetOffsetState.value,
            IntOffset.VectorConverter
        ).also {
            animatableState.value = it
        }
        // A new target launches a medium-low stiffness spring. If the target changes again
        // mid-flight, another animateTo is launched, and Animatable cancels the running one.
        if (animatable.targetValue != targetOffsetState.value) {
            scope.launch {
                animatable.animateTo(targetOffsetState.value, spring(stiffness = Spring.StiffnessMediumLow))
            }
        }
        // The result is current minus target. Animating toward (0,200) while at (0,150) gives
        // (0,-50), so content laid out at 200 is drawn at 150. The offset shrinks to zero as the
        // spring settles.
        return animatableState.value?.let {
            it.value - targetOffsetState.value
        } ?: IntOffset.Zero
    }
}
