/*
 * A replacement span that draws a mention as a rounded chip holding the user's name. getSize and
 * draw measure the name the same way, at the span's own text size plus padding on both sides. This
 * keeps the reserved width equal to the drawn chip. The paint's text size is swapped in and
 * restored around each use.
 */
package ru.galnelio.osnova.util.markdown.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.TypedValue

/**
 * A mention drawn as a chip: the user's name on a rounded background, sized by textSize (sp)
 * and lineHeight (px). avatarKey and avatarUrl name the user's picture; the chip shows the name.
 */
class UserSpan(
    context: Context,
    val userId: Int,
    val avatarKey: String,
    val avatarUrl: String?,
    val userName: String?,
    textSize: Float,
    private val lineHeight: Int
) : ReplacementSpan() {
    private val textSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
    )
    private val padding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
    )
    /**
     * A null name gives an empty label, so the chip is only its two paddings wide.
     */
    private val label = userName ?: ""

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val size = paint.textSize
        paint.textSize = textSizePx
        val width = paint.measureText(label) + padding * 2
        paint.textSize = size
        return width.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val size = paint.textSize
        val color = paint.color
        paint.textSize = textSizePx
        val width = paint.measureText(label) + padding * 2
        // The chip is at least lineHeight tall. A corner radius of half the height makes its ends
        // fully round.
        val height = maxOf(lineHeight.toFloat(), (bottom - top).toFloat())
        // This is a translucent black background. The original colour is put back before the name
        // is drawn.
        paint.color = 0x1F000000
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, top + height), height / 2, height / 2, paint)
        paint.color = color
        canvas.drawText(label, x + padding, y.toFloat(), paint)
        paint.textSize = size
    }
}
