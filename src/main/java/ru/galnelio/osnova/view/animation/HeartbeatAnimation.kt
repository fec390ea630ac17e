/*
 * Gives a view a pulse: X and Y scale animators each run through the keyframes 1 → 1.05 → 1 → 1.05
 * → 1, so the view swells twice by five percent and ends at its normal size.
 */
package ru.galnelio.osnova.view.animation

import android.animation.ObjectAnimator
import android.view.View

import ru.galnelio.core_utils.view.animation.Animation

import unnamed.MiscUtils

/**
 * Анимация, имитирующая биение пульса
 *
 * @see MiscUtils.setDecelerateDuration
 */

class HeartbeatAnimation : Animation() {
    override fun forwardAnimators(view: View): List<ObjectAnimator> {
        // Both axes share the same keyframes and pass 300 to MiscUtils.setDecelerateDuration, so
        // the view keeps its proportions while it pulses.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.05f, 1f, 1.05f, 1f)
        MiscUtils.setDecelerateDuration(scaleX, 300)

        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.05f, 1f, 1.05f, 1f)
        MiscUtils.setDecelerateDuration(scaleY, 300)

        return listOf(scaleX, scaleY)
    }
}
