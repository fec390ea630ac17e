/*
 * Hides the bell message a fixed time after its fade-in ends. This only happens while the ending
 * animator is still the fragment's bellAnimator.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.animation.Animator

class BellMessageEndListener(private val fragment: MainFragment) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        val hideRunnable = fragment.hideBellRunnable
        if (animation == fragment.bellAnimator) {
            fragment.bellAnimator = null
            fragment.view?.handler?.removeCallbacks(hideRunnable)
            // Removing the hide runnable before posting it again keeps a single pending hide, 3500
            // ms from now.
            fragment.view?.handler?.postDelayed(hideRunnable, 3500L)
        }
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
