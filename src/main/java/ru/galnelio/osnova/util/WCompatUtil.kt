/*
 * Keeps a bottom view and a top view clear of the system bars and the on-screen keyboard by
 * setting their bottom and top margins from window insets. The Builder collects views and hooks,
 * and the constructor registers an insets listener on each view, or a caller's OnApplyWindowInsets
 * replaces the default handling. OnLayoutParamsUpdate receives the margin params after the default
 * margin is set and before they are applied. On API 30 and later, withInsetsAnimation also makes
 * build() install a callback that moves the bottom margin frame by frame. The fields
 * currentBottomInset, baseBottomInset and animating are shared between that callback and the
 * bottom listener.
 */
package ru.galnelio.osnova.util

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ru.galnelio.osnova.ktx.setOnApplyInsetsListener

/**
 * Instances come only from Builder, which passes null for both top hooks because it has no setters
 * for them.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
@TargetApi(Build.VERSION_CODES.KITKAT)
class WCompatUtil private constructor(
    private val rootView: View,
    val bottomView: View?,
    private val topView: View?,
    private var bottomLayoutUpdate: OnLayoutParamsUpdate?,
    private var topLayoutUpdate: OnLayoutParamsUpdate?,
    val bottomInsetsListener: OnApplyWindowInsets?,
    val topInsetsListener: OnApplyWindowInsets?,
) {
    /**
     * Bottom inset of system bars plus IME, updated on every animation frame and seeded by
     * applyBottomInsets while it is still zero.
     */
    private var currentBottomInset: Int = 0
    /**
     * First non-zero bottom inset seen, used as the lowest margin during animation: with base 48
     * and frames 300, 120, 20, margins become 300, 120, 48.
     */
    private var baseBottomInset: Int = 0
    /**
     * True from onPrepare to onEnd; while set, applyBottomInsets leaves the bottom margin to
     * onProgress.
     */
    private var animating: Boolean = false

    init {
        // Listeners are attached here, before build() adds the animation callback.
        setUpUiWindowInsets()
    }

    /**
     * Returns true only when the callback was installed; build() ignores the result.
     */
    private fun setUpInsetsAnimation(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (bottomView as? ViewGroup)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

            // With DISPATCH_MODE_STOP, the animation is not passed on to the children of
            // bottomView.
            val callback = object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                private var savedBottomMargin: Int = 0

                override fun onEnd(animation: WindowInsetsAnimation) {
                    animating = false
                }

                override fun onPrepare(animation: WindowInsetsAnimation) {
                    // Captures the margin before the end-state layout pass so onStart can put it
                    // back.
                    savedBottomMargin = (bottomView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

                    animating = true
                }

                @SuppressLint("WrongConstant", "Override")
                override fun onProgress(
                    insets: WindowInsets,
                    animations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    // Bottom edge of the system bars and IME together, for this frame.
                    currentBottomInset = insets
                        .getInsets(
                            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
                        )
                        .bottom
                    bottomView?.apply {
                        // The bottom view's layout params must be MarginLayoutParams for this
                        // cast.
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        // Never lets the margin fall below baseBottomInset, so the view stays
                        // above the navigation bar while the keyboard closes.
                        params.bottomMargin = if (currentBottomInset < baseBottomInset) {
                            baseBottomInset
                        } else {
                            currentBottomInset
                        }
                        // Reassigning layoutParams requests a new layout with the changed margin.
                        layoutParams = params
                    }

                    return insets
                }

                @TargetApi(Build.VERSION_CODES.R)
                override fun onStart(
                    animation: WindowInsetsAnimation,
                    bounds: WindowInsetsAnimation.Bounds
                ): WindowInsetsAnimation.Bounds {
                    (bottomView?.layoutParams as? ViewGroup.MarginLayoutParams)
                    // Restore the margin captured in onPrepare before the animation runs
                    bottomView?.apply {
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        // Starting from the old margin lets onProgress animate the move instead of
                        // jumping to the end state.
                        params.bottomMargin = savedBottomMargin
                        layoutParams = params
                    }

                    return super.onStart(animation, bounds)
                }
            }

            // Only bottomView receives this callback, so the top view is never animated.
            bottomView?.setWindowInsetsAnimationCallback(callback)

            return true
        } else {
            return false
        }
    }

    private fun applyBottomInsets(top: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSysBarsHeight = insets
            .getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
            )
            .bottom

        // Seeded only while zero; after that, only onProgress updates it.
        if (currentBottomInset == 0) {
            currentBottomInset = insets
                .getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.ime()
                )
                .bottom
        }
        // Stays zero, and is retried on the next dispatch, until a non-zero bottom inset arrives.
        if (baseBottomInset == 0) {
            baseBottomInset = bottomSysBarsHeight
        }

        val topSysBarsHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Read from the view's root insets; false when the view has none, for example when it is
        // detached.
        val imeVisible = ViewCompat.getRootWindowInsets(top)?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false
        bottomView?.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Skipped during animation so this listener does not overwrite the margin onProgress
            // is setting; the params are still reassigned below.
            if (!animating) {
                params.bottomMargin = bottomSysBarsHeight
                // The hook may change any margin after the default bottom margin is set.
                bottomLayoutUpdate?.updateLayoutParams(
                    params,
                    imeInsets,
                    imeVisible,
                    bottomSysBarsHeight,
                    topSysBarsHeight
                )
            }
            layoutParams = params
        }

        return insets
    }

    private fun applyTopInsets(top: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only status bars are used here, so the bottom value passed to the hook reflects status
        // bars alone.
        val sysBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val bottomSysBarsHeight = sysBars.bottom
        val topSysBarsHeight = sysBars.top
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val imeVisible = ViewCompat.getRootWindowInsets(top)?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false

        topView?.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Puts the top view just below the status bar.
            params.topMargin = topSysBarsHeight
            topLayoutUpdate?.updateLayoutParams(
                params,
                imeInsets,
                imeVisible,
                bottomSysBarsHeight,
                topSysBarsHeight
            )
            layoutParams = params
        }

        return insets
    }

    private fun setUpUiWindowInsets() {
        // A custom listener replaces applyBottomInsets entirely, and its returned insets are the
        // result.
        bottomView?.setOnApplyInsetsListener { v, insets ->
            bottomInsetsListener?.applyWindowInsets(v, insets) ?: applyBottomInsets(v, insets)
        }

        topView?.setOnApplyInsetsListener { v, insets ->
            topInsetsListener?.applyWindowInsets(v, insets) ?: applyTopInsets(v, insets)
        }
    }

    @SuppressWarnings("unused")
    class Builder(
        private val rootView: View,
        private val bottomView: View? = null,
        private val topView: View? = null
    ) {
        private var bottomLayoutUpdate: OnLayoutParamsUpdate? = null
        private var topLayoutUpdate: OnLayoutParamsUpdate? = null
        private var bottomInsetsListener: OnApplyWindowInsets? = null
        private var topInsetsListener: OnApplyWindowInsets? = null
        private var animate: Boolean = false

        /**
         * Animation is set up only after construction, once the listeners already exist.
         */
        fun build(): WCompatUtil =
            WCompatUtil(
                rootView,
                bottomView,
                topView,
                bottomLayoutUpdate,
                topLayoutUpdate,
                bottomInsetsListener,
                topInsetsListener
            ).apply {
                if (animate) setUpInsetsAnimation()
            }

        fun setBottomInsetsListener(onApply: OnApplyWindowInsets): Builder {
            bottomInsetsListener = onApply
            return this
        }

        fun setBottomLayoutUpdate(onUpdate: OnLayoutParamsUpdate): Builder {
            bottomLayoutUpdate = onUpdate
            return this
        }

        fun withInsetsAnimation(): Builder {
            animate = true
            return this
        }
    }

    @SuppressWarnings("unused")
    interface OnApplyWindowInsets {
        /**
         * Replaces the default handling for its view and returns the insets to use as the
         * listener's result.
         */
        fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
    }

    @SuppressWarnings("unused")
    interface OnLayoutParamsUpdate {
        /**
         * Receives the params after the default margin is set, and before they are reassigned to
         * the view.
         */
        fun updateLayoutParams(
            lp: ViewGroup.MarginLayoutParams,
            imeInsets: Insets,
            imeVisible: Boolean,
            bottomInset: Int,
            topInset: Int
        )
    }
}
