/*
 * Listens to a new toast's fade-in and hides the previous toast, passed as targetView, as soon as
 * that fade-in starts. On the first toast targetView is null and nothing is hidden.
 */
package ru.galnelio.osnova.view.widget.notification

import android.animation.Animator
import android.view.View

class ToastShowStartListener(
    private val targetView: View?,
    private val toastView: InAppToastView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (targetView != null)
            InAppToastView.hide(toastView, targetView)
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
