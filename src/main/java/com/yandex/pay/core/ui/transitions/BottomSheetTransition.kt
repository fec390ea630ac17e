/*
 * Animates the parent of the transitioning view from its current height to the height its new
 * content measures at. Inflated exit animators play on the outgoing view and enter animators on
 * the incoming view at the same time. captureStartValues records the view's height and pins the
 * parent to its current pixel height. captureEndValues measures the parent against the display
 * width and the visible height. createAnimator joins a height animator with the inflated animators
 * in one 400 ms set, then the parent returns to WRAP_CONTENT.
 */
package com.yandex.pay.core.ui.transitions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.AnimatorRes
import androidx.core.view.updateLayoutParams

/**
 * A Transition for animating the height of a child layout.
 *
 * This Transition only works with Views whose parent is a ViewGroup.
 */
internal class BottomSheetTransition(
    @AnimatorRes private val enterAnimatorRes: Int,
    @AnimatorRes private val exitAnimatorRes: Int,
) : Transition() {
    /**
     * Invoked when the combined set ends; an Animator also calls onAnimationEnd after a cancel, so
     * this runs then too.
     */
    var onAnimationComplete: () -> Unit = {}

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? {
        // No animation when either scene lacks captured values, such as a view that only appears
        // or only disappears.
        return if (startValues == null || endValues == null) {
            null
        } else {
            // Both capture methods store an Int under this key, so the casts match what was put
            // in.
            val startHeight = startValues.values[PROP_NAME_HEIGHT] as Int
            val endHeight = endValues.values[PROP_NAME_HEIGHT] as Int
            val changeSizeAnimator =
                prepareHeightAnimator(startHeight, endHeight, endValues.view)

            // The height change, the exit animators and the enter animators all become siblings in
            // one set, so they start together.
            val resultAnimator = listOf(changeSizeAnimator) +
                loadExitAnimators(startValues.view) +
                loadEnterAnimators(endValues.view)

            AnimatorSet().apply {
                // Duration on an AnimatorSet is applied to every child, overriding whatever
                // durations the animator resources declare.
                duration = 400L
                playTogether(resultAnimator)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationComplete()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
            }
        }
    }

    override fun getTransitionProperties(): Array<String> {
        return transitionProperties
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        // Measures the parent rather than the view, so the target is the container's height with
        // the new content.
        transitionValues.values[PROP_NAME_HEIGHT] = measureHeight(transitionValues.view.parent as View)
        transitionValues.values[PROP_NAME_VIEW_TYPE] = "end"
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        // Start height comes from the view itself, while the parent is pinned so it keeps its
        // current size until the height animator drives it.
        transitionValues.values[PROP_NAME_HEIGHT] = transitionValues.view.height
        transitionValues.values[PROP_NAME_VIEW_TYPE] = "start"

        val parentView = transitionValues.view.parent as View
        parentView.updateLayoutParams { height = parentView.height }
    }

    private fun getDisplaySize(view: View): Point {
        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        return size
    }

    private fun getVisibleHeight(view: View): Int {
        val displaySize = getDisplaySize(view)
        val topBarHeight = getStatusBarHeight(view.context)
        return displaySize.y - topBarHeight
    }

    private fun getDisplayWidth(view: View): Int {
        return getDisplaySize(view).x
    }

    private fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimension by name; a result of 0 means it is absent, which leaves
        // the status bar height at 0 and the visible height at the full display height.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * The width is forced to the display width and the height is capped at the visible height. For
     * a 1080×2340 display with a 63 px status bar, that is exactly 1080 by at most 2277.
     */
    private fun measureHeight(view: View): Int {
        val width = getDisplayWidth(view)
        val height = getVisibleHeight(view)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        return view.measuredHeight
    }

    /**
     * Each frame writes the animated value into the parent's height.
     */
    private fun prepareHeightAnimator(start: Int, end: Int, view: View): ValueAnimator {

        val heightAnimator = ValueAnimator.ofInt(start, end)
        val parentView = view.parent as View
        heightAnimator.addUpdateListener { animator ->
            parentView.updateLayoutParams { height = animator.animatedValue as Int }
        }
        heightAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
                // Restoring WRAP_CONTENT after the last frame lets later content changes resize
                // the parent normally instead of leaving a fixed height.
                parentView.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return heightAnimator
    }

    /**
     * The resource must inflate to an AnimatorSet. Its children are retargeted to the view and
     * returned singly, so they join the outer set and take its duration instead of running as a
     * nested set.
     */
    private fun loadEnterAnimators(view: View): List<Animator> {
        val enterAnimation = AnimatorInflater.loadAnimator(view.context, enterAnimatorRes)
        (enterAnimation as AnimatorSet).apply {
            childAnimations.forEach {
                it.setTarget(view)
            }

            return childAnimations
        }
    }

    /**
     * Same as loadEnterAnimators, but uses the exit resource and targets the outgoing view.
     */
    private fun loadExitAnimators(view: View): List<Animator> {
        val enterAnimation = AnimatorInflater.loadAnimator(view.context, exitAnimatorRes)
        (enterAnimation as AnimatorSet).apply {
            childAnimations.forEach {
                it.setTarget(view)
            }
            return childAnimations
        }
    }

    private companion object {

        /**
         * Keys the framework uses to compare captured start and end values.
         */
        private val transitionProperties = arrayOf(PROP_NAME_HEIGHT, PROP_NAME_VIEW_TYPE)

        private const val PROP_NAME_HEIGHT = "heightTransition:height"
        private const val PROP_NAME_VIEW_TYPE = "heightTransition:viewType"
    }
}
