/*
 * A leading-margin span that indents every line of a quote by a fixed width and paints a grey
 * stripe at the start of that margin. Both widths are turned from dp into pixels once, at
 * construction.
 */
package ru.galnelio.osnova.util.markdown.spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import android.util.TypedValue

/**
 * A quoted passage: indented, with a vertical bar on its left.
 */
class QuoteSpan(context: Context) : LeadingMarginSpan {
    private val stripeWidth = dp(context, 3f)
    private val gapWidth = dp(context, 10f)
    private val stripeColor = 0xFFBDBDBD.toInt()

    /**
     * Every line gets the same margin, first or not. At density 2, 3dp plus 10dp gives 6 + 20 = 26
     * px.
     */
    override fun getLeadingMargin(first: Boolean): Int = stripeWidth + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        val style = paint.style
        val color = paint.color
        paint.style = Paint.Style.FILL
        paint.color = stripeColor
        // dir is -1 in right-to-left paragraphs, so there the stripe runs leftward from x. The
        // style and colour are restored afterwards because the same Paint then draws the text.
        canvas.drawRect(x.toFloat(), top.toFloat(), (x + dir * stripeWidth).toFloat(), bottom.toFloat(), paint)
        paint.style = style
        paint.color = color
    }

    /**
     * toInt truncates, so 3dp at density 1.5 gives 4 px, not 4.5.
     */
    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
