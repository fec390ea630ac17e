package ru.galnelio.core_utils.view.ktx

import android.graphics.Point
import android.view.View
import unnamed.PointClickListener
import unnamed.TouchPointRecorder

/** Extension для сохранения координат нажатия по View и дальнейшего формирования [PointClickListener]
 */
fun View.setOnClickListenerWithPoint(listener: (View) -> Unit) {
    val point = Point()
    val out = IntArray(2)
    // Replaces the existing touch and click listeners. Both new listeners share point and out.
    setOnTouchListener(
        TouchPointRecorder(out, point, 0)
    )

    setOnClickListener(PointClickListener(listener, point, 0))
}
