/*
 * Makes a layout glide to its new spot when its position in the parent changes. onPlaced records
 * the laid-out position as the target. PlacementOffsetAnimator turns the gap between the animated
 * position and that target into an offset, so the content is drawn where the animation currently
 * is.
 */
package ru.galnelio.core_common.compose.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round

/**
 * composed keeps the scope and both states per call site, so each element animates independently.
 */
fun Modifier.animatePlacement(): Modifier = composed {
    val scope = rememberCoroutineScope()
    val targetOffset = remember { mutableStateOf(IntOffset.Zero) }
    // Starts null, and the animator creates the Animatable at the current target on first use.
    val animatedOffset = remember { mutableStateOf<Animatable<IntOffset, AnimationVector2D>?>(null) }
    this
        // Remember where the layout was placed, the offset animates towards it
        .onPlaced { targetOffset.value = it.positionInParent().round() }
        .offset(PlacementOffsetAnimator(scope, animatedOffset, targetOffset))
}
