package ru.galnelio.core_utils.view.ktx

import android.animation.Animator
import android.view.View
import ru.galnelio.core_utils.view.animation.ktx.DoOnEndListener

fun View.setVisibleAnimated(show: Boolean, endAction: () -> Unit = {}) {
    // A fade still running ends first, in its end state, so a hide that is fading out can't set GONE after this call.
    animate().cancel()
    // Already in the requested state: endAction runs synchronously and no animation starts.
    // INVISIBLE counts as hidden.
    if ((visibility == View.VISIBLE) == show) {
        endAction()
        return
    }

    val (newAlpha, onAnimationEnd) = when (show) {
        true -> {
            alpha = 0f
            visibility = View.VISIBLE
            1f to { _: Animator -> alpha = 1f; endAction() }
        }
        false -> {
            alpha = 1f
            // GONE is set only after the fade finishes.
            0f to { _: Animator -> visibility = View.GONE; endAction() }
        }
    }

    animate()
        .setDuration(200)
        .alpha(newAlpha)
        // The listener stays on the view's one animator, so it is cleared before endAction starts other animations on it.
        .setListener(DoOnEndListener { animate().setListener(null); onAnimationEnd(it) })
        .start()
}
