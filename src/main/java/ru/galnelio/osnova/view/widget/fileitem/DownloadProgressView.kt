/*
 * Wraps a progress bar in a frame that appears and disappears with a 300 ms scale-and-fade
 * animation, or instantly on request. show() puts the inner bar into its started state once and
 * then reveals the frame, and hide() collapses the frame to GONE. animate() keeps one
 * ObjectAnimator and records its direction, so a repeated call in the same direction doesn't
 * restart it.
 */
package ru.galnelio.osnova.view.widget.fileitem

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import ru.galnelio.osnova.databinding.DownloadProgressLayoutBinding

class DownloadProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {
    private val binding = DownloadProgressLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var progressStarted = false
    private var visibilityListener: ((Boolean) -> Unit)? = null
    private var animator: ObjectAnimator? = null
    private var animatorOpen = false

    init {
        visibilityListener?.invoke(progressStarted)
    }

    private fun animate(open: Boolean) {
        // A reverse request cancels the running animator. Animator.cancel also fires
        // onAnimationEnd, so cancelling a hide sets GONE and the following show grows again from
        // scale 0.
        if (animator?.isRunning == true && animatorOpen == open) return
        animator?.cancel()
        if (open && visibility == View.VISIBLE || !open && visibility == View.GONE) return

        with (ObjectAnimator.ofPropertyValuesHolder(this as View,
            PropertyValuesHolder.ofFloat(SCALE_X, if (open) 0f else 1f, if (open) 1f else 0f),
            PropertyValuesHolder.ofFloat(SCALE_Y, if (open) 0f else 1f, if (open) 1f else 0f),
            PropertyValuesHolder.ofFloat(ALPHA, if (open) 0f else 1f, if (open) 1f else 0f)
        )) {
            duration = 300
            interpolator = LinearOutSlowInInterpolator()
            // Visibility changes only at the ends of an animation: the view becomes visible when
            // an opening animation starts and gone when a closing one ends, so a closing view
            // stays visible while it shrinks.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!open) this@DownloadProgressView.visibility = View.GONE
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (open) this@DownloadProgressView.visibility = View.VISIBLE
                }
            })
            animator = this
            animatorOpen = open
            start()
        }
    }

    fun hide(animated: Boolean = true) {
        if (animated) animate(false) else visibility = View.GONE
    }

    fun show(animated: Boolean = true) {
        if (!progressStarted) {
            progressStarted = true
            binding.progressBar.progressStarted = progressStarted
        }

        // The instant path resets scale and alpha because an animated hide leaves them at 0.
        if (animated) animate(true) else {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    fun setProgress(progress: Float) {
        binding.progressBar.progress = progress
    }
}
