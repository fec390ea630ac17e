/*
 * Hosts a single full-screen content child and lets the user drag it vertically to close the
 * gallery screen, or tap once to toggle its chrome. onInterceptTouchEvent records where a gesture
 * starts and takes over once movement passes the touch slop. onTouchEvent then moves the content
 * by each step's delta, updates the dismiss flags and reports drag progress. On release it either
 * slides the content off screen and finishes the activity, or returns it to y 0. Multi-touch and a
 * zoomed touchImageView bypass all of this so pinch and pan reach the child.
 */
package ru.galnelio.osnova.view.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.fragment.GalleryFragmentListener
import kotlin.math.abs

class SwipeDismissContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    interface Listener

    /**
     * Must be a GalleryFragmentListener whenever it is non-null, because every use casts it to
     * that type.
     */
    var listener: Listener? = null
    var touchImageView: TouchImageView? = null
    /**
     * Minimum pointer travel in pixels before a movement counts as a drag, both in interception
     * and in onTouchEvent.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var contentView: View? = null
    private val gestureDetector = GestureDetector(context, GestureTap())
    /**
     * Updated on every handled move, so later moves are measured from the previous event rather
     * than from the first touch.
     */
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()
    private var viewHeight: Int = 0
    var singleTapEnabled = true
    /**
     * Content y at ACTION_DOWN; the dismiss flags measure how far currentY has moved from this.
     */
    private var startViewY: Float = 0.toFloat()
    /**
     * Set by animateDismiss and never cleared here, so once a dismiss starts, later moves and the
     * snap-back are ignored.
     */
    private var animating: Boolean = false
    /**
     * Distance the content must travel from startViewY before releasing triggers a dismiss.
     */
    private val dismissDistance: Float
    /**
     * Content y read at the start of each move, before that move is applied, so the dismiss
     * decision lags one event behind.
     */
    private var currentY: Float = 0.toFloat()
    private var dragging: Boolean = false
    private var dismissingUp: Boolean = false
    private var dismissingDown: Boolean = false
    private var draggingUp: Boolean = false
    private var draggingDown: Boolean = false

    init {
        dismissDistance = 100f.dpToPx(context)
    }

    // Reports how far the content has moved, relative to half of its height.
    private fun notifyDragProgress() {
        // For example, y 0, currentY 150 and viewHeight 1000 give 150 / 500 * 100 = 30.
        val progress = abs(y - currentY) / (viewHeight / 2) * 100f
        if (listener != null) {
            (listener as GalleryFragmentListener).onDismissDrag(progress)
        }
    }

    // Slides the content off screen (down or up) and closes the screen when done.
    private fun animateDismiss(down: Boolean) {
        animating = true
        // Moving down ends at screen height plus content height, and moving up ends at minus the
        // content height, so the content is fully out of view either way.
        val to = when (down) {
            true -> context.resources.displayMetrics.heightPixels.toFloat() + (contentView?.height
                ?: 0)
            false -> -(contentView?.height ?: 0).toFloat()
        }
        // Starts from currentY, the content position read at the last move, not from its live
        // translation.
        val set = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, currentY, to)
        set.duration = 300
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (listener != null) {
                    val galleryListener = listener as GalleryFragmentListener
                    val fragment = galleryListener.fragment
                    // Finishes only while the fragment is still attached, because requireActivity
                    // throws otherwise; the zero transitions stop a second animation after the
                    // slide.
                    if (fragment.activity != null && galleryListener.swipeContainer.context != null) {
                        fragment.requireActivity().finish()
                        fragment.requireActivity().overridePendingTransition(0, 0)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The child may already have been set, so only the first child is taken as the draggable
        // content.
        if (contentView == null) {
            contentView = getChildAt(0)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Two or more pointers, or a zoomed image, leave the events to the children so they can
        // pinch and pan.
        if (ev.pointerCount != 1 || touchImageView != null && touchImageView!!.isZoomed()) {
            gestureDetector.onTouchEvent(ev)
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Gesture start values that onTouchEvent later measures from.
                startViewY = contentView?.y ?: 0f
                viewHeight = contentView?.height ?: 0
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                val currentY = ev.y
                val yOffset = abs(currentY - downY).toInt()
                val xOffset = abs(currentX - downX).toInt()
                // Returning true steals the rest of the gesture from the children, so later events
                // reach onTouchEvent.
                if (yOffset > touchSlop) {
                    dragging = true
                    return true
                }
                if (xOffset > touchSlop) {
                    // Horizontal movement is intercepted only when the content has a nonzero
                    // height to drag.
                    if ((contentView?.height ?: 0) > 0) {
                        dragging = true
                        return true
                    }
                }
            }
        }
        gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.pointerCount != 1 || touchImageView != null && touchImageView!!.isZoomed()) {
            gestureDetector.onTouchEvent(ev)
            return super.onTouchEvent(ev)
        }

        var yOffset: Float
        val xOffset: Float
        var hasImportantDrag: Boolean

        when (ev.action) {
            // Claims the gesture when no child consumed the down event, so later moves arrive
            // here.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
            MotionEvent.ACTION_UP -> {

                when {
                    // A release past the threshold plays the slide-out animation instead of
                    // returning the content.
                    dismissingUp -> {
                        animateDismiss(true)
                        return true
                    }
                    dismissingDown -> {
                        animateDismiss(false)
                        return true
                    }
                    !animating -> {
                        // Below the threshold the content is moved back to y 0 and the direction
                        // flags are cleared.
                        if (draggingDown) {
                            contentView?.animate()?.y(0f)?.setDuration(300L)?.start()
                            contentView?.y = 0f
                            draggingDown = false
                        }
                        if (draggingUp) {
                            contentView?.animate()?.y(0f)?.setDuration(300L)?.start()
                            contentView?.y = 0f
                            draggingUp = false
                        }
                        if (listener != null) {
                            (listener as GalleryFragmentListener).onDismissDrag(1f)
                        }
                    }
                }

                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                xOffset = ev.x
                yOffset = ev.y
                // True once vertical travel since the last handled event, or horizontal travel,
                // exceeds the touch slop.
                hasImportantDrag = downY - yOffset != 0f && abs(downY - yOffset) > touchSlop || abs(downX - xOffset) > touchSlop

                if (!dragging) {
                    if (hasImportantDrag) {
                        if ((contentView?.height ?: 0) > 0) {
                            dragging = true
                        }
                    }
                }

                if (dragging && !animating) {
                    val dismissHorizontalDistance = dismissDistance

                    // True when the pointer's y grew since the last event, that is, the finger
                    // moved toward the bottom of the screen.
                    if (downY - yOffset < 0) {
                        draggingUp = true
                        draggingDown = false
                        dismissingDown = false
                        currentY = contentView?.y ?: 0f
                        // This branch compares absolute distance. The else branch counts each
                        // flag only on its own side of startViewY.
                        dismissingUp = abs(startViewY - currentY) > dismissHorizontalDistance
                        if (!dismissingUp) {
                            notifyDragProgress()
                        }
                    } else {
                        draggingDown = true
                        draggingUp = false
                        currentY = contentView?.y ?: 0f
                        dismissingUp = currentY - startViewY > dismissHorizontalDistance
                        dismissingDown = startViewY - currentY > dismissHorizontalDistance
                        if (!dismissingDown) {
                            notifyDragProgress()
                        }
                    }

                    if (dragging) {
                        // Moves the content by the pointer's step. For example, downY 400 and ev.y
                        // 420 shift the content y by +20.
                        contentView?.let { it.y = it.y - (downY - yOffset) }
                    }
                    downX = xOffset
                    downY = yOffset
                }
            }
        }

        gestureDetector.onTouchEvent(ev)

        return super.onTouchEvent(ev)
    }

    inner class GestureTap : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // A single tap toggles the footer and chrome to the opposite of their current
            // visibility, only while the fragment has an activity, which must be a
            // GalleryActivity.
            if (singleTapEnabled && listener != null && listener != null) {
                val galleryListener = listener as GalleryFragmentListener
                val fragment = galleryListener.fragment
                if (fragment.activity != null && galleryListener.swipeContainer.context != null) {
                    (fragment.requireActivity() as GalleryActivity).setChromeVisible(
                        !(fragment.activity as GalleryActivity).footerVisible
                    )
                }
            }
            // Returning false leaves the tap unconsumed by this listener.
            return false
        }
    }
}
