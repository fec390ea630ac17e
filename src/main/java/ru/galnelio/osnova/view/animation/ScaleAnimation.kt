/*
 * Pops a view in by scaling it from zero to full size on both axes, and takes it out by shrinking
 * and fading it to invisible. It also overrides restoreAnimators with a short fade from the
 * current alpha to targetAlpha, which defaults to 1.
 */
package ru.galnelio.osnova.view.animation

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import ru.galnelio.core_utils.view.animation.Animation

import unnamed.MiscUtils

/**
 * Анимация скейла контента
 *
 * @see MiscUtils.setDecelerateDuration
 */

class ScaleAnimation(private val targetAlpha: Float = 1f) : Animation() {
    /**
     * Lasts 100 ms and touches only alpha. For example, with targetAlpha 0.5 and the view at 0.2,
     * alpha climbs 0.2 → 0.5 and scale is left as it is.
     */
    override fun restoreAnimators(view: View): List<ObjectAnimator> {
        return listOf(
            ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, targetAlpha).apply {
                duration = 100
                interpolator = DecelerateInterpolator()
            }
        )
    }

    /**
     * Forward animates only scale, not alpha. A view left at alpha 0 by the reverse set therefore
     * stays invisible while it grows, unless alpha is set again elsewhere.
     */
    override fun forwardAnimators(view: View): List<ObjectAnimator> {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f)
        MiscUtils.setDecelerateDuration(scaleX, 150)

        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)
        MiscUtils.setDecelerateDuration(scaleY, 150)

        return listOf(scaleX, scaleY)
    }

    /**
     * Each animator gets 200. Scale runs 1 → 0 while alpha falls from its current value to 0.
     */
    override fun reverseAnimators(view: View): List<ObjectAnimator> {
        val fade = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
        MiscUtils.setDecelerateDuration(fade, 200)

        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f)
        MiscUtils.setDecelerateDuration(scaleX, 200)

        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)
        MiscUtils.setDecelerateDuration(scaleY, 200)

        return listOf(scaleX, scaleY, fade)
    }
}
