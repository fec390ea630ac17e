/*
 * Forwards every touch on this view to another view's onTouchEvent.
 */
package ru.galnelio.core_utils.view

import android.annotation.SuppressLint
import android.view.View

@SuppressLint("ClickableViewAccessibility")
public fun View.redirectTouchEventTo(view: View) {
    setOnTouchListener { _, ev ->
        view.onTouchEvent(ev)
        // Returning false leaves the event unconsumed, so this view still handles the touch
        // itself.
        false
    }
}
