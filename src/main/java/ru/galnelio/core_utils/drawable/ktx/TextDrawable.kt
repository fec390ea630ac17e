/*
 * Builder settings become a ShapeDrawable: the superclass call picks the shape from the builder,
 * init colours the fill and border paints, and each draw paints the filled shape, an optional
 * outline, then text sized to the bounds.
 */
package ru.galnelio.core_utils.drawable.ktx

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * A letter avatar: [Builder.text] drawn in white, centred, over [Builder.bgColor] in
 * [Builder.shape] (an oval when no shape is set and [Builder.isCircular] is true).
 */
class TextDrawable(private val builder: Builder) :
    ShapeDrawable(builder.shape ?: if (builder.isCircular) OvalShape() else RectShape()) {

    /**
     * Shape, bgColor and the border's stroke width take effect only at construction, while text,
     * the borderThickness > 0 check and hasAlpha are read again on every draw.
     */
    class Builder(var borderThickness: Int) {
        var isCircular = false
        var hasAlpha = false
        var shape: Shape? = null
        var bgColor = Color.GRAY
        var text = ""
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = builder.borderThickness.toFloat()
    }

    init {
        paint.color = builder.bgColor
        borderPaint.color = builder.bgColor
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val rect = bounds
        if (builder.borderThickness > 0) {
            shape.draw(canvas, borderPaint)
        }
        // Half the shorter side, so 96x64 bounds give 32 px text.
        textPaint.textSize = minOf(rect.width(), rect.height()) / 2f
        // Ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
        // vertically: ascent -30 and descent 8 put the baseline 11 px below the centre.
        val baseline = rect.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(builder.text, rect.exactCenterX(), baseline, textPaint)
    }

    /**
     * Translucency comes from hasAlpha alone, not from the alpha of bgColor.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = if (builder.hasAlpha) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
}
