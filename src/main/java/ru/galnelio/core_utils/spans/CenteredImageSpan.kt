/*
 * Draws an image span centred on the text line's vertical midpoint instead of resting on the
 * baseline. getSize reports the width and copies the paint's font metrics, so the image never
 * makes the line taller. draw then shifts the canvas so the drawable's middle meets the text's
 * middle. Both methods share a weakly held drawable.
 */
package ru.galnelio.core_utils.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

/**
 *
 * A span that aligns itself center and by y vertically instead of on text's baseline
 *
 * @param drawable Image to render
 * @param verticalAlignment align type, one of ImageSpan.ALIGN_.*
 */
class CenteredImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {
    private var drawableRef: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val cachedDrawable = drawableRef?.get() ?: drawable.also { drawableRef = WeakReference(it) }
        // Saving and restoring the canvas keeps the translation from shifting whatever is drawn
        // after this span.
        canvas.save()

        // The text centre is y + descent − (descent − ascent)/2. With ascent −20, descent 6 and y
        // 100 that centre is 93, and a 10-pixel-high drawable is then drawn from 88.
        val transY = y + paint.fontMetricsInt.descent - (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2 - cachedDrawable.intrinsicHeight / 2
        canvas.translate(x, transY.toFloat())
        cachedDrawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        val cachedDrawable = drawableRef?.get() ?: drawable.also { drawableRef = WeakReference(it) }
        val rect = cachedDrawable.bounds

        if (fmi != null) {
            fmi.ascent = paint.fontMetricsInt.ascent
            fmi.descent = paint.fontMetricsInt.descent

            fmi.top = paint.fontMetricsInt.top
            fmi.bottom = paint.fontMetricsInt.bottom
        }

        // The width is taken from bounds.right, so a drawable whose bounds were never set reports
        // 0.
        return rect.right
    }

}
