/*
 * Makes the fragment's bell message view visible as its fade-in starts, after
 * NavigationTabsListener hid it to set new text.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.animation.Animator
import androidx.core.view.isVisible

class BellMessageStartListener(private val fragment: MainFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.bellMessageView?.isVisible = true
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
