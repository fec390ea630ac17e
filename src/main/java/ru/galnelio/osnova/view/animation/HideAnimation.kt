/*
 * Hides a view by shrinking it to zero on both axes while fading it out, and shows it again with
 * the mirror set of animators. The forward and reverse methods each return a fade plus X and Y
 * scale animators, and each animator gets 200 through MiscUtils.setDecelerateDuration.
 */
package ru.galnelio.osnova.view.animation

import android.animation.ObjectAnimator
import android.view.View

import ru.galnelio.core_utils.view.animation.Animation

import unnamed.MiscUtils

/**
 * Анимация хайда контента
 *
 * @see MiscUtils.setDecelerateDuration
 */

class HideAnimation : Animation() {
    override fun forwardAnimators(view: View): List<ObjectAnimator> {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f)
        MiscUtils.setDecelerateDuration(scaleX, 200)

        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)
        MiscUtils.setDecelerateDuration(scaleY, 200)

        // The fade starts from the view's current alpha rather than 1, so a view already at 0.5
        // fades 0.5 → 0 without first jumping to opaque.
        val fade = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f)
        MiscUtils.setDecelerateDuration(fade, 200)

        return listOf(fade, scaleX, scaleY)
    }

    override fun reverseAnimators(view: View): List<ObjectAnimator> {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f)
        MiscUtils.setDecelerateDuration(scaleX, 200)

        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)
        MiscUtils.setDecelerateDuration(scaleY, 200)

        // Scale always restarts from 0, but alpha again begins from whatever the view currently
        // has and ends fully opaque.
        val fade = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f)
        MiscUtils.setDecelerateDuration(fade, 200)

        return listOf(fade, scaleX, scaleY)
    }
}
