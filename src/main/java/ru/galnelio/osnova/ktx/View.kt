/*
 * Android view helpers that work independently of each other. They cover disabling a view tree,
 * building a ripple background over an optional solid colour, click listeners that are debounced
 * or report the touch point, a lifecycle check, aspect-ratio height scaling, an insets listener
 * and showing the keyboard. disableChildrenRecursively hands each child to
 * disableViewsRecursively, so both functions follow the same skip rule.
 */
package ru.galnelio.osnova.ktx

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns off enabled, clickable and long-clickable on this view and on everything under it. A child
 * whose exact runtime class is in ignoreClasses is skipped together with its whole subtree,
 * because the match uses javaClass and not subclassing. The receiver itself is always disabled,
 * even if its class is listed.
 */
fun View.disableViewsRecursively(ignoreClasses: List<Class<*>>) {
    isEnabled = false
    isClickable = false
    isLongClickable = false

    if (this is ViewGroup) {
        if (childCount > 0) {
            children.forEach { child ->
                if (!ignoreClasses.contains(child.javaClass)) {
                    child.disableViewsRecursively(ignoreClasses)
                }
            }
        }
    }
}

/**
 * Works like disableViewsRecursively, but the group itself stays enabled and clickable, and only
 * its children are walked.
 */
fun ViewGroup.disableChildrenRecursively(ignoreClasses: List<Class<*>>) {
    if (childCount > 0) {
        children.forEach { child ->
            if (!ignoreClasses.contains(child.javaClass)) {
                child.disableViewsRecursively(ignoreClasses)
            }
        }
    }
}

/**
 * The ripple comes from the theme's selectableItemBackground. When colorBackground is 0, the
 * ripple is returned alone. Otherwise the colour is layered under the ripple, since later
 * LayerDrawable layers draw on top.
 */
fun createLayeredBackground(@ColorInt colorBackground: Int, context: Context): Drawable? {
    val rippleArr = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.selectableItemBackground))
    val rippleDrawable = rippleArr.getDrawable(0)
    // The TypedArray is recycled right after the drawable is read, and before the return.
    rippleArr.recycle()
    return if (colorBackground != 0) {
        LayerDrawable(arrayOf(ColorDrawable(colorBackground), rippleDrawable))
    } else {
        rippleDrawable
    }
}

fun View.setDebouncedClickListener(onClick: (View) -> Unit) {
    setOnClickListener(DebounceViewClickListener(onClick))
}

/**
 * The same Point is mutated on each touch, so onClick gets the location of the most recent touch.
 * This call replaces any touch listener already set on the view.
 */
fun View.setOnClickWithTouchPoint(onClick: (Point) -> Unit) {
    val touchPoint = Point()
    val location = IntArray(2)
    // Remember where the view was last touched, in screen coordinates
    setOnTouchListener { v, event ->
        v.getLocationOnScreen(location)
        touchPoint.set(location[0] + event.x.toInt(), location[1] + event.y.toInt())
        // Returning false leaves the event unconsumed, so the normal click handling still runs and
        // the click listener fires.
        false
    }
    setOnClickListener { onClick(touchPoint) }
}

/**
 * Returns null when no lifecycle owner is found in the view tree.
 */
fun RecyclerView.isResumed(): Boolean? {
    return findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
}

/**
 * Worked example: width 1000 and height 500 give a ratio of 2.0. A targetWidth of 300 then yields
 * 150, which is capped to maxHeight if larger. A null size yields 0.
 */
fun calculateScaledHeight(width: Int?, height: Int?, targetWidth: Int, maxHeight: Int): Int {
    if (width == null || height == null) return 0

    val aspectRatio = width.toDouble() / height.toDouble()
    val scaledHeight = (targetWidth / aspectRatio).toInt()

    if (scaledHeight > maxHeight) return maxHeight

    return scaledHeight
}

fun View.setOnApplyInsetsListener(block: (v: View, insets: WindowInsetsCompat) -> WindowInsetsCompat) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets)
    }
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view takes focus before the soft input is requested for it.
    requestFocus()
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
