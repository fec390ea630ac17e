/*
 * Frame layout that measures its height from its width.
 */
package ru.galnelio.feature_mediapicker_impl.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec stands in for the height spec, so the view is square when the width spec
        // is exact.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
