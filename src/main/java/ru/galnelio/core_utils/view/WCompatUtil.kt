/*
 * Keeps a bottom view clear of the system bars and the on-screen keyboard by listening to window
 * insets. The Builder collects optional callbacks, and apply copies them into a new instance. That
 * instance's init installs inset listeners on the bottom and extra views. Each bottom-view insets
 * pass either hands the view's margins to the updater or pads the view by the keyboard height. On
 * API 30+, animateKeyboard adds an inset animation callback that moves the bottom margin on every
 * frame and, when the animation ends, re-sends the last insets it saw.
 */
package ru.galnelio.core_utils.view

import android.animation.LayoutTransition
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import ru.galnelio.core_utils.view.ktx.doOnApplyWindowInsets

/**
 * @property mainView Вьюха с фоном (таким, который заползает на системные бары)
 * @property bottomView Вьюха, к нижней границе которой хотелось бы прикрепиться
 * */
class WCompatUtil private constructor(
    private val mainView: View,
    private val bottomView: View?,
    private val extraView: View?,
    private val layoutParamsUpdater: OnLayoutParamsUpdate?,
    private val insetsListener: OnApplyWindowInsets?
) {

    /**
     * IME bottom inset from the latest onProgress frame. It keeps its last value after the
     * animation ends and reaches the updater as keyboardHeight.
     */
    private var keyboardBottom = 0
    /**
     * Keyboard offset from the last pass outside an animation. It reaches the updater as
     * keyboardOffset.
     */
    private var savedOffset = 0

    /**
     * Set from onPrepare to onEnd. While it is set, insets passes use keyboardBottom and are
     * stored in lastInsets.
     */
    private var animating = false
    private var lastInsets: WindowInsetsCompat? = null

    /**
     * Both listeners return the insets unchanged, so the result of insetsListener is discarded.
     */
    init {
        bottomView?.doOnApplyWindowInsets { _, inset ->
            makeBottomInsets(inset)
            inset
        }

        extraView?.doOnApplyWindowInsets { _, inset ->
            insetsListener?.onApplyWindowInsets(mainView, inset)
            inset
        }
    }

    private fun makeBottomInsets(inset: WindowInsetsCompat) {
        val insets = inset.getInsets(WindowInsetsCompat.Type.systemBars())

        // Below API 30 the IME inset is read directly. On 30+ the offset is 0 unless an animation
        // is running.
        val keyboardOffset = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> inset.getInsets(WindowInsetsCompat.Type.ime()).bottom
            animating -> keyboardBottom
            else -> 0
        }

        // Insets seen during an animation are kept so onEnd can re-send them, and a positive
        // savedOffset skips this pass.
        if (animating) {
            lastInsets = inset
            if (savedOffset > 0) {
                return
            }
        } else {
            savedOffset = keyboardOffset
        }

        when {
            // With bars bottom 48 and offset 0, the updater gets keyboardIsVisible false. With
            // offset 900, the bottom view is padded by 900. When both are 0, nothing runs. The
            // updater gets null if the view's params lack margins.
            insets.bottom > keyboardOffset ->
                layoutParamsUpdater?.updateLayoutParams(
                    bottomView?.layoutParams as? ViewGroup.MarginLayoutParams,
                    insets,
                    keyboardOffset > 0,
                    savedOffset,
                    keyboardBottom
                )
            keyboardOffset > 0 -> bottomView?.let {
                bottomView.updatePadding(bottom = keyboardOffset)
            }
        }
    }

    fun interface OnLayoutParamsUpdate {
        fun updateLayoutParams(
            layoutParams: ViewGroup.MarginLayoutParams?,
            systemInsets: Insets,
            keyboardIsVisible: Boolean,
            keyboardOffset: Int,
            keyboardHeight: Int
        )
    }

    fun interface OnApplyWindowInsets {
        fun onApplyWindowInsets(view: View, rootInsets: WindowInsetsCompat): WindowInsetsCompat
    }

    class Builder(
        private val mainView: View,
        private val bottomView: View? = null,
        private val extraView: View? = null
    ) {
        private var layoutUpdater: OnLayoutParamsUpdate? = null
        /**
         * The default updater is created once. block runs with it as receiver and does not replace
         * it. Call this before apply, which reads layoutUpdater.
         */
        fun updateLayoutParams(block: OnLayoutParamsUpdate.() -> Unit) {
            if (layoutUpdater == null) {
                layoutUpdater = OnLayoutParamsUpdate { layoutParams, insets, keyboardVisible, oldOffset, keyboardBottom ->
                    when (val keyboardOffset = if (keyboardVisible) oldOffset else keyboardBottom) {
                        0, insets.bottom -> layoutParams?.bottomMargin = keyboardOffset
                        oldOffset -> layoutParams?.bottomMargin = keyboardBottom
                    }
                }
            }

            layoutUpdater?.apply(block)
        }

        private var insetsListener: OnApplyWindowInsets? = null
        fun doOnApplyWindowInsets(block: (view: View, insets: WindowInsetsCompat) -> WindowInsetsCompat) {
            // apply hands this to the extra view's listener, which calls it with mainView.
            insetsListener = OnApplyWindowInsets(block)
        }

        private var marginsBlock: ((ViewGroup.MarginLayoutParams, Insets, Boolean, Int, Int) -> Unit)? = null

        /**
         * On each insets pass, block gets the main view's margins, the keyboard insets, whether the
         * keyboard shows, and the system bars' bottom and top insets.
         */
        fun doOnApplyMargins(block: (ViewGroup.MarginLayoutParams, Insets, Boolean, Int, Int) -> Unit): Builder {
            // Returns this so calls can be chained.
            marginsBlock = block
            return this
        }

        /**
         * Applies as apply does; a block given to doOnApplyMargins then takes the main view's insets.
         */
        fun build() {
            apply()
            // apply runs first. The listener set on mainView replaces any earlier one, including
            // the one from init if mainView is also the bottom or extra view. The generic
            // updateLayoutParams casts, so mainView needs margin params.
            val block = marginsBlock ?: return
            mainView.doOnApplyWindowInsets { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    block(this, insets.getInsets(WindowInsetsCompat.Type.ime()), insets.isVisible(WindowInsetsCompat.Type.ime()), bars.bottom, bars.top)
                }
                insets
            }
        }

        private var animateKeyboard = false
        /**
         * Включает режим анимации следования нижней вью за системной клавиатурой. Активен только на Android 11+
         * */
        fun animateKeyboard() {
            // Only apply reads this flag, so set it before apply.
            animateKeyboard = true
        }

        fun apply() {
            // Each call builds a new instance and re-installs the view listeners. Options set
            // later are not seen.
            val util = WCompatUtil(mainView, bottomView, extraView, layoutUpdater, insetsListener)

            // Without the flag, or below API 30, only insets passes move the view.
            if (!animateKeyboard || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return

            (bottomView as? ViewGroup)?.let {
                it.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
            }

            // DISPATCH_MODE_STOP keeps the animation from reaching the bottom view's children.
            val callback = object : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

                override fun onPrepare(animation: WindowInsetsAnimation) {
                    // onPrepare runs before the end-state insets pass, so that pass is stored in
                    // lastInsets.
                    util.animating = true
                }

                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    // The margin follows the keyboard on each frame. The cast throws if the bottom
                    // view lacks margin params.
                    val keyboardBottom = insets.getInsets(WindowInsets.Type.ime()).bottom
                    util.keyboardBottom = keyboardBottom
                    util.bottomView?.let {
                        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                        lp.bottomMargin = keyboardBottom
                        it.layoutParams = lp
                    }
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    // Re-sending lastInsets runs makeBottomInsets with animating false. A keyboard
                    // shown to 900 over bars 48 matches no default branch, so the margin stays
                    // 900. A hidden keyboard gives 0.
                    if (util.animating) {
                        util.animating = false
                        util.bottomView?.let {
                            util.lastInsets?.let { inst ->
                                ViewCompat.dispatchApplyWindowInsets(it, inst)
                            }
                        }
                    }
                }
            }

            // With no bottom view, no callback is set.
            bottomView?.setWindowInsetsAnimationCallback(callback)
        }
    }
}
