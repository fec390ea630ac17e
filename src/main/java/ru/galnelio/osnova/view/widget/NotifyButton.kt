/*
 * A floating card button hides by sliding up out of view and comes back with a short slide down.
 * NotifyScrollListener, attached to a RecyclerView, calls animateHide and animateShow from the
 * scroll direction. It also keeps per-direction flags so an animation is not restarted on every
 * scroll frame. Clicks set on the button are routed to the inner card.
 */
package ru.galnelio.osnova.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galnelio.app_debug.DebugFeatures
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetNotifyButtonBinding

class NotifyButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    class NotifyScrollListener(private val button: NotifyButton) : RecyclerView.OnScrollListener() {

        init {
            // The debug feature is read here; its value is not used.
            DebugFeatures.repeatNotifyButtonFeature
        }

        private var canStartHide = true
        private var canStartShow = true
        /**
         * This is the net vertical scroll since the listener was created, so 0 means the list is
         * back where it began.
         */
        private var totalDy = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The offset is accumulated before the visibility check, so it stays correct while the
            // button is not visible.
            totalDy += dy

            if (button.visibility != View.VISIBLE) return
            DebugFeatures.repeatNotifyButtonFeature

            // The thresholds are asymmetric: dy of 5 hides, dy of -5 does nothing, and dy of -10
            // or a return to a net offset of 0 shows the button again.
            if (dy > 2) {
                if (canStartHide) {
                    // The flag is cleared when the animation ends or is cancelled, so at most one
                    // hide is started at a time.
                    canStartHide = false
                    button.animateHide().setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            canStartHide = true
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            canStartHide = true
                        }
                    })
                }
            } else if (dy < -8 || totalDy == 0) {
                if (canStartShow) {
                    canStartShow = false
                    button.animateShow().setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            canStartShow = true
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            canStartShow = true
                        }
                    })
                }
            }
        }
    }

    val binding: WidgetNotifyButtonBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_notify_button, this, false).also {
            addView(it)
        }
        val textView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.commentsSwitcher)
        if (textView == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    R.id.commentsSwitcher
                )}"
            )
        }
        // The root of the inflated layout must itself be a MaterialCardView; the cast throws
        // otherwise.
        binding = WidgetNotifyButtonBinding(view as MaterialCardView)
    }

    private val interpolatorLazy = lazy { AccelerateDecelerateInterpolator() }
    private val animationInterpolator by interpolatorLazy

    var isHidden: Boolean = false

    fun animateHide(): ViewPropertyAnimator {
        isHidden = true
        // Moves the card up by the button's height plus its top margin, for example 48 + 16 gives
        // -64, so it clears the top edge. The layout params must be MarginLayoutParams. isHidden
        // flips right away, not when the animation ends, and the returned animator lets callers
        // attach a listener.
        return binding.card.animate()
            .translationY(-(height.toFloat() + (layoutParams as ViewGroup.MarginLayoutParams).topMargin))
            .setDuration(300)
            .setInterpolator(animationInterpolator)
    }

    fun animateShow(): ViewPropertyAnimator {
        isHidden = false
        return binding.card.animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(animationInterpolator)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The card, not this FrameLayout, receives the listener, so taps are handled only on the
        // card.
        binding.card.setOnClickListener(listener)
    }
}
