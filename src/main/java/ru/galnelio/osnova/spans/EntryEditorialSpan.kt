/*
 * Inline image span with the same vertical centring as CenteredImageSpan, but it holds the
 * drawable through a strong reference. getDrawable resets the bounds to the drawable's intrinsic
 * size on every call. Because both draw and getSize go through it, the reserved width is always
 * the intrinsic width and the image is drawn at its intrinsic size.
 */
package ru.galnelio.osnova.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class EntryEditorialSpan(context: Context, res: Drawable) : ImageSpan(res, ALIGN_BASELINE) {
    /**
     * Strong reference to the same Drawable instance that was passed in.
     */
    private val drawable = res

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        // Centre the drawable vertically on the text line
        val top = y + paint.fontMetricsInt.descent -
            (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2 -
            getDrawable().intrinsicHeight / 2
        canvas.translate(x, top.toFloat())
        // getDrawable sets the bounds again just before drawing, so the image fills
        // 0..intrinsicWidth by 0..intrinsicHeight in the translated canvas.
        getDrawable().draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        val resources = this.drawable
        // This changes the bounds of the shared Drawable instance, so any other holder of the same
        // object sees these bounds.
        resources.setBounds(0, 0, resources.intrinsicWidth, resources.intrinsicHeight)
        return resources
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val drawable = getDrawable()
        val rect = drawable.bounds
        if (fontMetricsInt != null) {
            val fmPaint = paint.fontMetricsInt
            fontMetricsInt.ascent = fmPaint.ascent
            fontMetricsInt.descent = fmPaint.descent
            fontMetricsInt.top = fmPaint.top
            fontMetricsInt.bottom = fmPaint.bottom
        }
        // Because of the bounds reset in getDrawable, this is the drawable's intrinsic width.
        return rect.right
    }
}
