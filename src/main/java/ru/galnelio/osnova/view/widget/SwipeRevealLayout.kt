/*
 * Slides its last child horizontally over its first child. open and close both go through moveTo,
 * which reports to onStateChanged only when the open flag actually changes. For touches,
 * onInterceptTouchEvent claims horizontal drags past the touch slop. onTouchEvent then moves the
 * main view within the range from minus the secondary width to 0, and on release it settles open
 * or closed. ViewBinderHelper installs onStateChanged on each bind to record the row's state by
 * key.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose main view (the last child) slides towards the start to reveal the secondary view
 * (the first child) lying under it at the end side. A drag that passes half of the secondary
 * width opens the row, a shorter one closes it again.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Holders of rows that contain a SwipeRevealLayout; adapters bind it through [ViewBinderHelper].
     */
    interface SwipeRevealLayoutViewHolder {
        val swipeRevelLayout: SwipeRevealLayout
    }

    /**
     * Keeps the open/closed state of rows by item key across rebinds and, with single open, closes
     * the other rows when one opens.
     */
    class ViewBinderHelper {
        private val openKeys = mutableSetOf<String>()
        /**
         * Maps each key to the layout currently bound to it.
         */
        private val layouts = mutableMapOf<String, SwipeRevealLayout>()
        private var openOnlyOne = false

        fun setOpenOnlyOne(openOnlyOne: Boolean) {
            this.openOnlyOne = openOnlyOne
        }

        fun enableSingleOpen(enable: Boolean) = setOpenOnlyOne(enable)

        fun bind(layout: SwipeRevealLayout, id: String) {
            // A recycled layout is first removed from its old key, so closing that key later
            // cannot move this row.
            layouts.entries.removeAll { it.value === layout }
            layouts[id] = layout
            layout.onStateChanged = { open ->
                if (open) {
                    if (openOnlyOne) {
                        // The filter makes a copy, so close can remove keys from openKeys through
                        // the callback while the loop runs. Keys with no bound layout are simply
                        // dropped by the clear.
                        openKeys.filter { it != id }.forEach { key -> layouts[key]?.close(true) }
                        openKeys.clear()
                    }
                    openKeys.add(id)
                } else {
                    openKeys.remove(id)
                }
            }
            // Restores the stored state without animation. If the layout is already in that state,
            // no callback fires.
            if (id in openKeys) layout.open(false) else layout.close(false)
        }
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var dragLocked = false
    private var isOpen = false
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var dragging = false
    internal var onStateChanged: ((Boolean) -> Unit)? = null

    /**
     * In a FrameLayout the last child is drawn on top, so it is the view that slides.
     */
    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val secondaryWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    fun isDragLocked(): Boolean = dragLocked

    fun setLockDrag(lock: Boolean) {
        dragLocked = lock
    }

    fun isOpened(): Boolean = isOpen

    /**
     * With no second child, or one not yet measured, the width is 0. The row is then flagged open
     * without moving, and onLayout reapplies the offset later.
     */
    fun open(animated: Boolean) = moveTo(-secondaryWidth.toFloat(), animated, true)

    fun close(animated: Boolean) = moveTo(0f, animated, false)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reapplies the open offset after a layout change, unless a drag currently owns the
        // translation.
        if (changed && isOpen && !dragging) mainView?.translationX = -secondaryWidth.toFloat()
    }

    private fun moveTo(translation: Float, animated: Boolean, open: Boolean) {
        val main = mainView ?: return
        main.animate().cancel()
        // The open flag and callback change at once, not when the 200 ms animation ends.
        if (animated) main.animate().translationX(translation).setDuration(200L).start() else main.translationX = translation
        if (isOpen != open) {
            isOpen = open
            onStateChanged?.invoke(open)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (dragLocked) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startTranslation = mainView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // A drag is taken only when it is past the slop and more horizontal than vertical.
                // The parent is then told not to intercept, so it stops competing for the gesture.
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragLocked) return super.onTouchEvent(event)
        val main = mainView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            // Accepting DOWN is needed to receive the following MOVE events.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.x - downX) > touchSlop) dragging = true
                // Example: with a secondary width of 200 and a start of -200, moving 50 px right
                // gives -150. Moving 80 px left gives -280, which is clamped to -200.
                val translation = (startTranslation + event.x - downX).coerceIn(-secondaryWidth.toFloat(), 0f)
                if (dragging) main.translationX = translation
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    // Example: with a width of 200, a translation of -120 opens the row because
                    // 120 is more than 100, while -100 closes it.
                    if (-main.translationX > secondaryWidth / 2f) open(true) else close(true)
                    dragging = false
                    return true
                }
            }
        }
        // Touches that were not a drag, such as taps, fall through to FrameLayout.
        return super.onTouchEvent(event)
    }
}
