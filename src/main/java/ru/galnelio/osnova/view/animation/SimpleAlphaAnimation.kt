/*
 * Fades a view between two alpha levels over 300 ms with a decelerate interpolator. Forward runs
 * from endAlpha to startAlpha and reverse runs the other way. With the defaults 1 and 0, forward
 * fades out 1 → 0 and reverse fades in 0 → 1.
 */
package ru.galnelio.osnova.view.animation

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import ru.galnelio.core_utils.view.animation.Animation

class SimpleAlphaAnimation(
    private val endAlpha: Float = 1f,
    private val startAlpha: Float = 0f,
) : Animation() {
    private val duration = 300L

    override fun reverseAnimators(view: View) = listOf(
        ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha).apply {
            // Inside apply, a bare duration names the animator's own property, so the label is
            // needed to read this class's 300L field.
            duration = this@SimpleAlphaAnimation.duration
            interpolator = DecelerateInterpolator()
        }
    )

    override fun forwardAnimators(view: View) = listOf(
        ObjectAnimator.ofFloat(view, View.ALPHA, endAlpha, startAlpha).apply {
            duration = this@SimpleAlphaAnimation.duration
            interpolator = DecelerateInterpolator()
        }
    )
}
