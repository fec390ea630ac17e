/*
 * Builds a press bounce as two scale animators in order: a 100 ms decelerating grow to 1.15, then
 * a 300 ms return to 1. The second starts at the scale where the first ends.
 */
package ru.galnelio.core_utils.view.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class BounceAnimation : Animation() {
    override fun createAnimators(view: View) = listOf(
        ValueAnimator.ofFloat(1f, 1.15f).apply {
            duration = 100
            interpolator = DecelerateInterpolator()
            // Both axes take the same value, so the view scales evenly.
            addUpdateListener { view.scaleX = it.animatedValue as Float; view.scaleY = it.animatedValue as Float }
        },
        ValueAnimator.ofFloat(1.15f, 1f).apply {
            duration = 300
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener { view.scaleX = it.animatedValue as Float; view.scaleY = it.animatedValue as Float }
        }
    )

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
