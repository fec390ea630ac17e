/*
 * Brings a view in by turning it from 90° to upright while it grows from nothing and fades to full
 * opacity, and takes it out by shrinking and fading it. The entry set has four animators, each
 * given 250 through MiscUtils.setDecelerateDuration. The exit set has no rotation and uses 200.
 */
package ru.galnelio.osnova.view.animation

import android.animation.ObjectAnimator
import android.view.View

import ru.galnelio.core_utils.view.animation.Animation

import unnamed.MiscUtils

/**
 * Анимация разворота контента
 *
 * @see MiscUtils.setDecelerateDuration
 */

class RotateAnimation : Animation() {
    override fun forwardAnimators(view: View): List<ObjectAnimator> {
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f)
        MiscUtils.setDecelerateDuration(alpha, 250)

        val rotate = ObjectAnimator.ofFloat(view, View.ROTATION, 90f, 0f)
        MiscUtils.setDecelerateDuration(rotate, 250)

        // Scale overshoots to 1.1 before settling at 1, so the view grows slightly past full size
        // and then snaps back as the rotation reaches 0.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1.1f, 1f)
        MiscUtils.setDecelerateDuration(scaleX, 250)

        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1.1f, 1f)
        MiscUtils.setDecelerateDuration(scaleY, 250)

        return listOf(alpha, rotate, scaleX, scaleY)
    }

    /**
     * Exit does not undo the rotation: the view keeps its current angle while scale goes 1 → 0 and
     * alpha goes from its current value to 0.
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
