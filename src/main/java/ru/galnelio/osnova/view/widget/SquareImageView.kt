/*
 * Image view kept square: a 320px measured width yields 320x320 whatever the height spec.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run first so measuredWidth holds this pass's value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height always follows the measured width
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
