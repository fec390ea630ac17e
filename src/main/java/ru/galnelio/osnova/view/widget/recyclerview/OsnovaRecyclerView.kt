/*
 * A RecyclerView that draws its own press selector behind or over its items, and lets two fingers
 * lift a marked child view into the window to pinch-zoom it. onTouchEvent tracks taps on items
 * whose holders implement Clickable. A delayed runnable lights the selector, and dispatchDraw
 * sizes it, optionally through a SelectorBoundsProvider. dispatchTouchEvent handles pinches by
 * stepping touchMode from idle through leave, zoom and animate, then back to idle. Pinch handling
 * runs only after setActivity has supplied the window that hosts the zoomed view.
 */
package ru.galnelio.osnova.view.widget.recyclerview

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.MediaManager

class OsnovaRecyclerView: RecyclerView {
    /**
     * Distance in pixels a finger may travel on either axis and still count as a tap.
     */
    private val touchSlop: Int
    /**
     * Delay before a touched Clickable item shows its pressed state.
     */
    private val tapTimeout: Int
    /**
     * touchMode goes from IDLE to PINCH_LEAVE when two fingers land on one target view, to
     * PINCH_TO_ZOOM once their span changes, to PINCH_ANIMATE when they lift, and back to IDLE
     * when the return animation ends.
     */
    private val MODE_IDLE = 0
    private val MODE_PINCH_LEAVE = 1
    private val MODE_PINCH_TO_ZOOM = 2
    private val MODE_PINCH_ANIMATE = 3
    private var touchMode = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Ripple hotspot for the selector, kept at the latest down, move or up position.
     */
    private var hotspotX = 0f
    private var hotspotY = 0f
    /**
     * Set on a down over a Clickable item and cleared on cancel, on movement past touchSlop, or
     * after the click, so a non-null value means the tap is still valid.
     */
    private var pressedHolder: ViewHolder? = null
    private var pressedView: View? = null
    private val selectorBounds = Rect()
    /**
     * Pending ClickStartRunnable, kept so later events can remove it before it fires.
     */
    private var pendingClickRunnable: Runnable? = null

    /**
     * Holders implementing this receive taps, and getTag is matched against the pressed view's
     * R.id.absolute tag to group holders whose selector is sized together.
     */
    interface Clickable {
        fun onClick()
        fun getTag(): Int
    }

    /**
     * When true, children are drawn first and the selector over them; otherwise the selector is
     * drawn underneath.
     */
    var drawSelectorOnTop = false
    private var selectorDrawable: Drawable? = null

    fun setSelector(drawable: Drawable?) {
        // Detach the old drawable so its invalidations no longer reach this view.
        selectorDrawable?.callback = null
        selectorDrawable = drawable
        drawable?.callback = this
    }

    var selectorBoundsProvider: SelectorBoundsProvider? = null
    private var startX = 0f
    private var startY = 0f
    /**
     * Finger span in pixels at the reference moment: set when the second finger lands, then reset
     * when zooming starts so scale begins at 1.
     */
    private var initialSpan = 0.0
    private var zoomedView: View? = null
    private var decorViewGroup: ViewGroup? = null
    private var placeholderView: View? = null
    /**
     * Slot, index and params the zoomed view left, used to put it back in the same place.
     */
    private var originalParent: ViewGroup? = null
    private var originalIndex: Int =  0
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private val pivot = PointF()
    /**
     * Screen position of the last target candidate examined by findTargetView; it becomes the
     * margins of the lifted view.
     */
    private val locationBuffer = IntArray(2)
    private val targetViewId = R.id.lowres

    private var activity: Activity? = null

    /**
     * Must be called for pinch-zoom to work: the window's decor view hosts the lifted view while
     * this placeholder holds its slot.
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
        placeholderView = View(activity)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        tapTimeout = ViewConfiguration.getTapTimeout()
        ViewConfiguration.getLongPressTimeout()

        // The selector comes from the theme's listSelector attribute, and the typed array is
        // recycled after reading.
        val typedArray = context.obtainStyledAttributes(intArrayOf(R.attr.listSelector))
        setSelector(typedArray.getDrawable(0))

        typedArray.recycle()
    }

    /**
     * The selector is drawn with the bounds computed here; when no view is pressed, the bounds
     * from the previous draw are reused.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (drawSelectorOnTop) {
            super.dispatchDraw(canvas)
        }

        selectorDrawable?.run {
            val view = pressedView
            val bounds = selectorBounds

            if (view != null) {
                selectorBoundsProvider?.run {
                    // A non-zero Int tag under R.id.absolute asks for bounds covering all visible
                    // Clickable holders with the same getTag; without it the provider gets an
                    // empty list.
                    val type = view.getTag(R.id.absolute) as? Int ?: 0

                    val holders = if (type != 0) {
                        // Only the visible range is scanned; with another layout manager both ends
                        // are 0, so only position 0 is checked.
                        val layoutManager = layoutManager as? LinearLayoutManager
                        val start = layoutManager?.findFirstVisibleItemPosition() ?: 0
                        val end = layoutManager?.findLastVisibleItemPosition() ?: 0

                        val viewHolders = mutableListOf<ViewHolder>()
                        for (i in start..end) {
                            val viewHolder = findViewHolderForAdapterPosition(i)

                            if (viewHolder != null) {
                                viewHolders.add(viewHolder)
                            }
                        }

                        viewHolders.filterTo(mutableListOf<ViewHolder>()) {
                            it is Clickable && it.getTag() == type
                        }
                    } else {
                        emptyList<ViewHolder>()
                    }

                    computeSelectorBounds(holders.map { it.itemView }, view, bounds)
                } ?: run {
                    val left = Math.round(view.x)
                    val top = Math.round(view.y)
                    val right = left + view.width
                    val bottom = top + view.height

                    bounds.set(left, top, right, bottom)
                }
            }

            selectorDrawable?.let {
                it.bounds = bounds
                // The hotspot lets a ripple start where the finger is.
                it.setHotspot(hotspotX, hotspotY)
                it.draw(canvas)
            }
        }

        if (!drawSelectorOnTop) {
            super.dispatchDraw(canvas)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Pinch handling is skipped until setActivity is called and after detach, and every event
        // then goes straight to normal dispatch.
        if (activity != null && targetViewId != 0) {
            val action = event.actionMasked

            when (touchMode) {
                MODE_IDLE -> when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // First finger position, used when the second finger lands to require that
                        // the first has moved less than 8 pixels on each axis.
                        startX = event.x
                        startY = event.y
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        val x1 = event.x
                        val y1 = event.y
                        val doubleCheck =
                            abs(x1 - startX) < 8.0f && abs(y1 - startY) < 8.0f

                        if (doubleCheck) {
                            val x2 = event.getX(1)
                            val y2 = event.getY(1)
                            val v1 = findChildViewUnder(x1, y1)
                            val v2 = findChildViewUnder(x2, y2)

                            if (v1 != null && v1 == v2) {
                                // The second pointer's screen position is the first's raw position
                                // plus the in-view offset, e.g. rawX 300, x1 100 and x2 180 give
                                // 380.
                                val rawX = event.rawX.toInt()
                                val rawY = event.rawY.toInt()
                                val screenX1 = (rawX + x2 - x1).toInt()
                                val screenY1 = (rawY + y2 - y1).toInt()

                                // Both fingers must fall inside the same target-id view nested in
                                // the touched item.
                                val targetView: View? =
                                    if (v1 is ViewGroup) findTargetView(v1, rawX, rawY, screenX1, screenY1)
                                    else null

                                if (targetView != null) {
                                    zoomedView = targetView
                                    initialSpan = distance(x1, y1, x2, y2)
                                    touchMode = MODE_PINCH_LEAVE
                                }
                            }
                        }
                    }
                }

                MODE_PINCH_LEAVE -> {
                    // Set false for the whole two-finger gesture and back to true when it ends,
                    // with or without a zoom.
                    MediaManager.enabledState.value = false

                    // Continues while at least two fingers will remain down: with two pointers a
                    // POINTER_UP or CANCEL ends the gesture, while with three one lift is still
                    // allowed.
                    if (event.pointerCount > 1 && (event.pointerCount != 2 || action != MotionEvent.ACTION_POINTER_UP && action != MotionEvent.ACTION_CANCEL)) {
                        when (action) {
                            MotionEvent.ACTION_MOVE -> if (zoomedView != null) {
                                val x1 = event.getX(0)
                                val y1 = event.getY(0)
                                val x2 = event.getX(1)
                                val y2 = event.getY(1)
                                val span = distance(x1, y1, x2, y2)

                                // initialSpan is the span from when the second finger went down.
                                if (abs(span - initialSpan) >= 10.0) {
                                    // The view moves to the decor view at its recorded screen
                                    // spot, sized as before, while the placeholder takes its
                                    // index, params and id in the old parent so that layout does
                                    // not shift.
                                    decorViewGroup = activity?.window?.decorView as ViewGroup

                                    val layoutParams = FrameLayout.LayoutParams(
                                        zoomedView?.width ?: 0,
                                        zoomedView?.height ?: 0
                                    )

                                    layoutParams.topMargin = locationBuffer[1]
                                    layoutParams.leftMargin = locationBuffer[0]
                                    layoutParams.gravity = Gravity.START or Gravity.TOP

                                    originalLayoutParams = zoomedView?.layoutParams
                                    originalParent = zoomedView?.parent as ViewGroup
                                    originalIndex = originalParent?.indexOfChild(zoomedView) ?: 0

                                    originalParent?.removeView(zoomedView)
                                    placeholderView?.id = zoomedView?.id ?: 0
                                    originalParent?.addView(
                                        placeholderView,
                                        originalIndex,
                                        originalLayoutParams
                                    )

                                    decorViewGroup?.addView(zoomedView, layoutParams)
                                    // The pivot is the current finger midpoint and initialSpan is
                                    // reset, so the first zoom frame has scale 1 and no
                                    // translation.
                                    startX = x1
                                    startY = y1
                                    pivot.x = (x1 + x2) * 0.5f
                                    pivot.y = (y1 + y2) * 0.5f
                                    initialSpan = distance(x1, y1, x2, y2)
                                    touchMode = MODE_PINCH_TO_ZOOM
                                    // Keeps ancestors from intercepting the rest of the gesture.
                                    parent.requestDisallowInterceptTouchEvent(true)
                                }
                            }
                        }
                        // Events are consumed here, so the list neither scrolls nor registers taps
                        // while two fingers are down.
                        return true
                    }
                    MediaManager.enabledState.value = true
                    // Falling back to idle also passes this ending event on to normal dispatch.
                    touchMode = MODE_IDLE
                }

                MODE_PINCH_TO_ZOOM -> {
                    if (event.pointerCount > 1 && (event.pointerCount != 2 || action != MotionEvent.ACTION_POINTER_UP && action != MotionEvent.ACTION_CANCEL)) {
                        val x1 = event.getX(0)
                        val y1 = event.getY(0)
                        val x2 = event.getX(1)
                        val y2 = event.getY(1)
                        val span = distance(x1, y1, x2, y2)

                        // The view follows the midpoint and scales by the span ratio: a midpoint
                        // moving from (100,200) to (130,180) with span going from 200 to 300 gives
                        // translation (30,-20) and scale 1.5.
                        val px = (x1 + x2) * 0.5f - pivot.x
                        val py = (y1 + y2) * 0.5f - pivot.y

                        zoomedView?.translationX = px
                        zoomedView?.translationY = py

                        var scale = (span / initialSpan).toFloat()
                        zoomedView?.scaleX = scale
                        zoomedView?.scaleY = scale
                    } else {
                        MediaManager.enabledState.value = true

                        if (touchMode != MODE_PINCH_ANIMATE) {
                            touchMode = MODE_PINCH_ANIMATE
                            backToOriginal()
                        }
                    }
                    return true
                }

                // All events are swallowed until the return animation finishes.
                MODE_PINCH_ANIMATE -> return true
            }
        }

        return super.dispatchTouchEvent(event)
    }

    // Animates the zoomed view back and returns it to its original parent
    private fun backToOriginal() {
        // Captures the lifted state once, then the animator shrinks translation to 0 and scale to
        // 1, e.g. a scale of 1.5 at fraction 0.5 gives 1.25.
        val startTranslationX = zoomedView?.translationX ?: 0f
        val startTranslationY = zoomedView?.translationY ?: 0f
        val startScaleX = zoomedView?.scaleX ?: 0f
        val startScaleY = zoomedView?.scaleY ?: 0f

        ValueAnimator.ofFloat(1f, 0f).apply {
            setDuration(200L)
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                zoomedView?.translationX = startTranslationX * fraction
                zoomedView?.translationY = startTranslationY * fraction
                zoomedView?.scaleX = 1f + (startScaleX - 1f) * fraction
                zoomedView?.scaleY = 1f + (startScaleY - 1f) * fraction
            }
            doOnEnd {
                // The view must leave the decor view before it can join its old parent, and the
                // placeholder is removed first so originalIndex points at the freed slot.
                decorViewGroup?.removeView(zoomedView)
                originalParent?.removeView(placeholderView)
                originalParent?.addView(zoomedView, originalIndex, originalLayoutParams)
                touchMode = MODE_IDLE
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the activity disables pinch handling until setActivity is called again.
        activity = null
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Tap tracking starts only when the list is not scrolling, so a down while it moves
        // presses no item.
        if (e.action == MotionEvent.ACTION_DOWN && scrollState == SCROLL_STATE_IDLE) {
            downX = e.x
            hotspotX = e.x

            downY = e.y
            hotspotY = e.y

            pressedView = null
            val view = findChildViewUnder(e.x, e.y)
            if (view != null) {
                val viewHolder = getChildViewHolder(view)
                if (viewHolder is Clickable) {
                    pressedHolder = viewHolder
                    pressedView = view
                    if (pendingClickRunnable != null) {
                        removeCallbacks(pendingClickRunnable)
                    }
                    // The pressed state appears after tapTimeout, and replacing any pending
                    // runnable keeps only one scheduled.
                    pendingClickRunnable = ClickStartRunnable()
                    postDelayed(pendingClickRunnable, tapTimeout.toLong())
                }
            }
        }
        // Cancel drops the press, but the selector and pending runnable are reset only when a view
        // was pressed.
        if (e.action == MotionEvent.ACTION_CANCEL) {
            pressedHolder = null;
            val view = pressedView
            if (view != null) {
                view.isPressed = false
                selectorDrawable?.state = EMPTY_STATE_SET
                if (pendingClickRunnable != null) {
                    removeCallbacks(pendingClickRunnable)
                    pendingClickRunnable = null
                }
            }
        }
        if (e.action == MotionEvent.ACTION_MOVE && pressedHolder != null) {
            hotspotX = e.x
            hotspotY = e.y
            // Moving more than touchSlop on either axis turns the touch into a drag and cancels
            // the press.
            if (Math.abs(e.x - downX) > touchSlop || Math.abs(e.y - downY) > touchSlop) {
                pressedHolder = null;
                val view = pressedView
                if (view != null) {
                    view.isPressed = false
                }
                selectorDrawable?.state = EMPTY_STATE_SET
                if (pendingClickRunnable != null) {
                    removeCallbacks(pendingClickRunnable)
                    pendingClickRunnable = null
                }
            }
        }
        if (e.action == MotionEvent.ACTION_UP) {
            hotspotX = e.x
            hotspotY = e.y

            if (pressedHolder != null) {
                // The click fires only if the finger ended within touchSlop of the down point on
                // both axes.
                if (Math.abs(e.x - downX) < touchSlop && Math.abs(e.y - downY) < touchSlop) {
                    val pressedHolder = pressedHolder as Clickable
                    pressedHolder.onClick()
                    playSoundEffect(SoundEffectConstants.CLICK)

                    // A tap shorter than tapTimeout runs the pending runnable now, so the pressed
                    // state still shows briefly.
                    if (pendingClickRunnable != null) {
                        removeCallbacks(pendingClickRunnable)
                        pendingClickRunnable?.run()
                        pendingClickRunnable = null
                    }

                    this.pressedHolder = null

                    // The pressed state is cleared 50 ms later so the press stays visible.
                    postDelayed({
                        pressedView?.isPressed = false
                        selectorDrawable?.state = EMPTY_STATE_SET
                    }, 50)
                }
            }
        }
        // Always passes the event on, so scrolling works alongside tap tracking.
        return super.onTouchEvent(e)
    }

    /**
     * Lets the selector, whose callback is this view, invalidate and animate it.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == selectorDrawable
    }

    /**
     * Searches depth first, topmost child first, for a view with targetViewId that contains both
     * screen points; a target that holds only one point ends the search of its group with no
     * result.
     */
    private fun findTargetView(viewGroup: ViewGroup, x: Int, y: Int, x2: Int, y2: Int): View? {
        var result: View? = null
        for (i in viewGroup.childCount - 1 downTo 0) {
            val child = viewGroup.getChildAt(i)
            if (child != null) {
                if (child.id == targetViewId) {
                    // Leaves this child's screen position in locationBuffer, which the zoom later
                    // uses as margins.
                    child.getLocationOnScreen(locationBuffer)
                    val firstIn = isPointInView(child, x, y, locationBuffer)
                    val secondIn = isPointInView(child, x2, y2, locationBuffer)
                    if (firstIn && secondIn) {
                        result = child
                        break
                    } else if (firstIn xor secondIn) {
                        break
                    }
                } else if (child is ViewGroup) {
                    val view = findTargetView(child, x, y, x2, y2)
                    if (view != null) {
                        result = view
                        break
                    }
                }
            }
        }
        return result
    }

    private inner class ClickStartRunnable : Runnable {
        override fun run() {
            // Does nothing if the press was cancelled before the delay elapsed.
            if (pressedHolder == null) {
                return
            }

            pendingClickRunnable = null

            val view = pressedView
            if (view != null) {
                view.isPressed = true
            }
            selectorDrawable?.state = PRESSED_ENABLED_FOCUSED_STATE_SET
            // Redraws so dispatchDraw paints the selector in its pressed state.
            invalidate()
        }
    }

    companion object {
        /**
         * Straight-line distance, e.g. (0,0) to (30,40) gives 50.
         */
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Double {
            val dx = Math.abs(x1 - x2)
            val dy = Math.abs(y1 - y2)

            return Math.sqrt((dx * dx + dy * dy).toDouble())
        }

        /**
         * Edges are inclusive, and coordinates are screen pixels to match getLocationOnScreen.
         */
        private fun isPointInView(view: View, x: Int, y: Int, location: IntArray): Boolean {
            val x2 = location[0] + view.width
            val y2 = location[1] + view.height
            return x >= location[0] && x <= x2 && y >= location[1] && y <= y2
        }
    }

    /**
     * Fills drawingRect for the selector from the pressed view and the visible item views in its
     * group; the list is empty when the pressed view has no group tag.
     */
    interface SelectorBoundsProvider {
        fun computeSelectorBounds(viewsForId: List<View>,
                                  pressedView: View,
                                  drawingRect: Rect)
    }
}
