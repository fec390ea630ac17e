/*
 * When the keyboard collapse animation ends, hides the mini player and resets its alpha to 1. It
 * does nothing once _binding is null, and it also runs when the animator is cancelled.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.animation.Animator
import androidx.core.view.isVisible

class PlayerViewEndListener(private val fragment: MainFragment) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment._binding != null) {
            fragment.binding.miniPlayer.alpha = 1f
            fragment.binding.miniPlayer.isVisible = false
        }
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
