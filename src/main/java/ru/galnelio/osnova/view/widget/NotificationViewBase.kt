/*
 * A base class for notification views that are added to the WindowManager slide in from above on
 * their first measure and slide back up when dismissed. Subclasses supply notificationView and
 * bind. Callers set the show, dismiss and click callbacks and the vibration flag before the view
 * is attached. Attaching fires onShow and the optional haptic feedback, and the first onMeasure
 * starts the enter animation. Dismissal, by a call or by the gesture detector from
 * enableSwipeToDismiss, runs the exit animation and then removes the view from the window.
 */
package ru.galnelio.osnova.view.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

internal abstract class NotificationViewBase : FrameLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun dismiss(animated: Boolean = true, notifyClick: Boolean = false) {
        if (!isAttachedToWindow) return
        // onClick runs before the window manager is looked up, so a click is reported even when
        // the view cannot then be removed.
        if (notifyClick) onClick?.invoke()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager == null) return
        if (animated) {
            // Further clicks are blocked during the 500 ms exit, so a second tap cannot dismiss
            // again.
            notificationView.isClickable = false
            // The exit mirrors the entrance: with a measured height of 200 and bottomSpacing of 0,
            // the view slides from 0 to -200, fully above its top edge.
            ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -measuredHeight.toFloat() + bottomSpacing).apply {
                interpolator = AnticipateOvershootInterpolator()
                duration = 500

                start()
            }
            // The delay matches the animation's 500 ms. Attachment is checked again because the
            // view may have been removed in the meantime.
            Handler().postDelayed({
                if (this@NotificationViewBase.isAttachedToWindow) {
                    onDismiss?.invoke()
                    windowManager.removeViewImmediate(this@NotificationViewBase)
                }
            }, 500)
        } else {
            if (isAttachedToWindow) {
                onDismiss?.invoke()
                windowManager.removeViewImmediate(this)
            }
        }
    }

    abstract val notificationView: View
    /**
     * Subclasses raise this to shorten the slide, so the view stops that many pixels short of
     * leaving the screen.
     */
    open val bottomSpacing = 0f
    var enableInfiniteDuration: Boolean = false

    var onShow: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onClick: (() -> Unit)? = null

    /**
     * Only assigned on the first onMeasure; reading it earlier throws.
     */
    protected lateinit var animEnter: ObjectAnimator
    private var vibrationEnabled: Boolean = false

    open val topSpacing = 8f
    protected val interpolator = OvershootInterpolator()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        clipChildren = false
        clipToPadding = false
    }

    abstract fun bind(title: String?, message: String?, buttonText: String?, actionType: InAppNotification.NotificationActionType?)

    private var pendingEnter = true
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Vibration happens only if setEnabledVibration(true) was called before attachment.
        if (vibrationEnabled) {
            isHapticFeedbackEnabled = true
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        onShow?.invoke()
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is only known after super.onMeasure. The flag keeps later re-measures from
        // restarting the slide-in.
        if (pendingEnter) {
            pendingEnter = false
            animEnter = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -measuredHeight.toFloat() + bottomSpacing, 0f).apply {
                interpolator = this@NotificationViewBase.interpolator
                duration = 500

                start()
            }
        }
    }

    fun setEnabledVibration(enabled: Boolean) {
        vibrationEnabled = enabled
    }

    fun setOnClickListener(onClick: () -> Unit) {
        this.onClick = onClick
    }

    fun setOnShowListener(onShow: () -> Unit) {
        this.onShow = onShow
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    /**
     * An upward fling on the notification dismisses it; a tap dismisses it and calls onClick.
     */
    fun enableSwipeToDismiss() {
        val holder = SwipeDismissHolder(this)
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down is what lets the detector go on to receive the rest of the
            // gesture and report taps and flings.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                holder.base.dismiss(notifyClick = true)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Screen Y grows downward, so only a negative vertical velocity, an upward fling,
                // dismisses.
                if (velocityY >= 0) return false
                holder.base.dismiss()
                return true
            }
        })
        // This replaces any touch listener already set on notificationView.
        notificationView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
