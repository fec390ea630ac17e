/*
 * Draws a drawable inside a line of text, centred on the middle of the text line rather than
 * sitting on the baseline. getSize reserves a width equal to the right edge of the drawable's
 * bounds. It copies the paint's own font metrics, so the image never changes the line height. draw
 * then shifts the canvas to x and a computed top before painting. Both methods get the drawable
 * through getCachedDrawable, which asks ImageSpan's getDrawable again only when the weak reference
 * is empty or has been cleared.
 */
package ru.galnelio.osnova.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

@Suppress("Unused")
class CenteredImageSpan(
    drawable: Drawable
) : ImageSpan(drawable, ALIGN_BASELINE) {

    /**
     * Stays null until the first draw or getSize call. The garbage collector may clear it, and the
     * next access then fetches the drawable again.
     */
    private var drawableRef: WeakReference<Drawable>? = null

    private fun getCachedDrawable(): Drawable {
        var drawable = drawableRef?.get()
        if (drawable == null) {
            drawable = getDrawable()
            drawableRef = WeakReference(drawable)
        }
        return drawable
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int, end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = getCachedDrawable()
        // The translation is saved and restored, so it does not carry over to whatever the canvas
        // draws after this span.
        canvas.save()
        // Centre the drawable vertically on the text line
        val drawableTop = y + paint.fontMetricsInt.descent -
            (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2 -
            drawable.intrinsicHeight / 2
        // Worked numbers: y=100, descent=5, ascent=-20, intrinsicHeight=16 gives 100+5-25/2-8 =
        // 105-12-8 = 85 with integer division, so the image spans 85..101.
        canvas.translate(x, drawableTop.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int, end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val drawable = getCachedDrawable()
        val rect = drawable.bounds
        // The metrics object is null when the caller only needs the width; otherwise it gets the
        // paint's values so the line keeps its text height.
        if (fontMetricsInt != null) {
            val fmPaint = paint.fontMetricsInt
            fontMetricsInt.ascent = fmPaint.ascent
            fontMetricsInt.descent = fmPaint.descent
            fontMetricsInt.top = fmPaint.top
            fontMetricsInt.bottom = fmPaint.bottom
        }
        // Using the right edge as the width assumes the bounds start at 0; a drawable with empty
        // bounds takes no width.
        return rect.right
    }
}
