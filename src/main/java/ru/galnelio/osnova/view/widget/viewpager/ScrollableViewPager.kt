/*
 * Lets a ViewPager's touch paging be switched off and runs a repeating back-and-forth animation.
 * Each pass animates forward from one value to another, then plays the same range backward with
 * negated values, waits one second and starts the next forward pass. pendingScrollCount, shared by
 * both animators, limits the number of passes, and cancelScroll ends the chain by zeroing it. Both
 * passes feed their values to s(), calling e() first whenever A() is false.
 */
package ru.galnelio.osnova.view.widget.viewpager

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

class ScrollableViewPager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {
    private var pagingEnabled = true
    private val forwardAnimator = ValueAnimator()
    private val backwardAnimator = ValueAnimator()
    private var pendingScrollCount = 0

    /**
     * The count is zeroed first. Cancelling a running forward animator reaches its end listener
     * and starts the backward pass, and cancelling that pass posts a delayed forward call. Those
     * calls, like any already posted, find no passes left and stop.
     */
    fun cancelScroll() {
        pendingScrollCount = 0
        forwardAnimator.cancel()
        backwardAnimator.cancel()
        if (A()) {
            q()
        }
    }

    private fun animateBackward(from: Int, to: Int, duration: Long) {
        if (backwardAnimator.isRunning) return
        backwardAnimator.removeAllUpdateListeners()
        backwardAnimator.removeAllListeners()
        backwardAnimator.setIntValues(to, from)
        backwardAnimator.interpolator = LinearInterpolator()
        backwardAnimator.duration = duration
        backwardAnimator.addUpdateListener { animation ->
            try {
                if (!A()) e()
                s((animation.animatedValue as Int) * -1)
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
        backwardAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                if (A()) {
                    q()
                }
                // Pause for a second before the next forward pass
                postDelayed({ animateForward(from, to, duration) }, 1000)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

        })
        backwardAnimator.start()
    }

    private fun animateForward(from: Int, to: Int, duration: Long) {
        // Each forward call spends one pass. With count 2 the passes run at 1 and 0, and the third
        // call drops to -1, resets to 0 and stops; a count of 0 runs nothing.
        pendingScrollCount--
        if (pendingScrollCount < 0) {
            pendingScrollCount = 0
            return
        }

        // A forward pass already running is left alone, though this call was still counted above.
        if (forwardAnimator.isRunning) return
        forwardAnimator.removeAllUpdateListeners()
        forwardAnimator.removeAllListeners()
        forwardAnimator.setIntValues(from, to)
        forwardAnimator.interpolator = LinearInterpolator()
        forwardAnimator.duration = duration
        forwardAnimator.addUpdateListener { animation ->
            try {
                if (!A()) e()
                s(animation.animatedValue as Int)
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
        forwardAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                animateBackward(from, to, duration)
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

        })
        forwardAnimator.start()
    }

    /**
     * Fake-drags the pager forward and back again, [count] times in a row.
     */
    fun smoothScrollWithCount(from: Int, to: Int, duration: Long, count: Int = 2) {
        pendingScrollCount = count
        animateForward(from, to, duration)
    }

    /**
     * With paging disabled, touch events are neither intercepted nor handled by the pager.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }
}
