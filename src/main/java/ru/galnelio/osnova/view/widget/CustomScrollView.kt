/*
 * ScrollView that can cap its height. A maximum height is read from the first CustomScrollView
 * attribute or set later with setMaxHeight. When it is set, onMeasure replaces the parent's height
 * spec with an AT_MOST bound, and a value of zero or less leaves measuring unchanged.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import ru.galnelio.osnova.theme.R

class CustomScrollView : ScrollView {

    /**
     * Adjustable maximum height. The height is represented in pixels
     * by Float.
     */
    private var maxHeight: Float = 0F

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomScrollView,
            0, 0
        )

        try {
            maxHeight = styledAttributes.getDimension(0, 0F)
        } catch (e: Exception) {
            // Fall back to no height limit
        } finally {
            styledAttributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec

        // Limit height only if a max height is set
        if (maxHeight > 0F) newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            maxHeight.toInt(),
            MeasureSpec.AT_MOST
        )

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    fun setMaxHeight(maxHeight: Float) {
        this.maxHeight = maxHeight
        // A new layout pass is requested so the new cap takes effect in the next measure.
        requestLayout()
    }
}
