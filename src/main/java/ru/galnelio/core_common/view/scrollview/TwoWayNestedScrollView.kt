package ru.galnelio.core_common.view.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds one child that may be larger than itself in both directions and scrolls it by dragging,
 * horizontally and vertically at once (for example a long block of code).
 */
class TwoWayNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    /**
     * The child takes its own size, unbounded by this view's size.
     */
    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        child.measure(unspecified, unspecified)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - lastX) > touchSlop || abs(event.y - lastY) > touchSlop) {
                    dragging = true
                    lastX = event.x
                    lastY = event.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                scrollBy((lastX - event.x).toInt(), (lastY - event.y).toInt())
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    /**
     * Keeps the child's edges within this view: scrolling stops at the child's right and bottom.
     */
    override fun scrollTo(x: Int, y: Int) {
        val child = getChildAt(0) ?: return super.scrollTo(0, 0)
        val maxX = (child.width - (width - paddingLeft - paddingRight)).coerceAtLeast(0)
        val maxY = (child.height - (height - paddingTop - paddingBottom)).coerceAtLeast(0)
        super.scrollTo(x.coerceIn(0, maxX), y.coerceIn(0, maxY))
    }
}
