/*
 * When an animator is cancelled, hides the mini player and restores its alpha to 1. It does this
 * only while the fragment's _binding is non-null, since binding is read right after.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.animation.Animator
import androidx.core.view.isVisible

class PlayerViewCancelListener(private val fragment: MainFragment) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        if (fragment._binding != null) {
            fragment.binding.miniPlayer.alpha = 1f
            fragment.binding.miniPlayer.isVisible = false
        }
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
