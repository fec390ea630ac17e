/*
 * ImageSpan that draws its drawable at intrinsic size, vertically centred on the text line rather
 * than resting on the baseline. It keeps the line height that the font sets.
 */
package ru.galnelio.core_utils.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class EntryEditorialSpan(
    private val context: Context,
    private val drawable: Drawable,
) : ImageSpan(drawable, ALIGN_BASELINE) {
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        val drawable: Drawable = getDrawable()
        // Centres the drawable vertically on the text line
        canvas.translate(x, (y + paint.fontMetricsInt.descent - (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2 - drawable.intrinsicHeight / 2).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Bounds are reset to the intrinsic size on every call, so draw and getSize always see the
     * same dimensions.
     */
    override fun getDrawable(): Drawable {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        val drawable: Drawable = getDrawable()
        val rect = drawable.bounds

        // Copying the paint's own metrics keeps the line height set by the font and not by the
        // drawable.
        if (fontMetricsInt != null) {
            val fmPaint: Paint.FontMetricsInt = paint.fontMetricsInt
            fontMetricsInt.ascent = fmPaint.ascent
            fontMetricsInt.descent = fmPaint.descent
            fontMetricsInt.top = fmPaint.top
            fontMetricsInt.bottom = fmPaint.bottom
        }

        // The advance width is the intrinsic width, because the bounds start at zero.
        return rect.right
    }
}
