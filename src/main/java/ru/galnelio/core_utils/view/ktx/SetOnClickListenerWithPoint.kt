package ru.galnelio.core_utils.view.ktx

import android.graphics.Point
import android.view.View
import android.view.MotionEvent

/** Extension для сохранения координат нажатия по View и дальнейшего формирования [PointClickListener]
 */
fun View.setOnClickListenerWithPoint(listener: (Point) -> Unit) {
    val point = Point()
    val out = IntArray(2)
    // Replaces the existing touch and click listeners. Both new listeners share point and out.
    setOnTouchListener { view, event ->
        // Records the screen position where a touch went down; later moves leave it unchanged.
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.getLocationOnScreen(out)
            point.set(out[0] + event.x.toInt(), out[1] + event.y.toInt())
        }
        // false lets the event still reach the view's other handlers.
        false
    }

    setOnClickListener { listener(point) }
}
