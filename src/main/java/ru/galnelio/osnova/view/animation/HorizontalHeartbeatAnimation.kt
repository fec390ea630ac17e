/*
 * Pulses a view only horizontally: one SCALE_X animator runs 1 → 1.05 → 1 → 1.05 → 1 over 300 ms
 * with a decelerate interpolator, and the height is left untouched.
 */
package ru.galnelio.osnova.view.animation

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import ru.galnelio.core_utils.view.animation.Animation

class HorizontalHeartbeatAnimation : Animation() {
    override fun forwardAnimators(view: View): List<ObjectAnimator> {
        return listOf(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.05f, 1f, 1.05f, 1f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }
        )
    }
}
