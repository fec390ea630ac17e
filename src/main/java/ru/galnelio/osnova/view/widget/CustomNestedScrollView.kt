/*
 * NestedScrollView whose touch interception and touch handling both pass through a single flag.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    /**
     * Always true, so both overrides return exactly what NestedScrollView returns; false would
     * make the view ignore drags.
     */
    private val touchInterceptEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return touchInterceptEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return touchInterceptEnabled && super.onTouchEvent(ev)
    }
}
