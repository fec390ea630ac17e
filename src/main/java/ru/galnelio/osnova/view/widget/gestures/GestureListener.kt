/*
 * Gives GestureDetector.OnGestureListener default bodies for down, show-press, scroll and fling,
 * returning false where a result is needed, so implementers still define only onSingleTapUp and
 * onLongPress.
 */
package ru.galnelio.osnova.view.widget.gestures

import android.view.GestureDetector
import android.view.MotionEvent

interface GestureListener : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean = false
    override fun onShowPress(e: MotionEvent) {}
    override fun onScroll(downEvent: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
    override fun onFling(downEvent: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
}
