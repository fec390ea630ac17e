/*
 * Picasso transformation that draws a rounded-corner copy of a bitmap, with an optional solid
 * border, into a new ARGB_8888 bitmap of the same size.
 */
package ru.galnelio.core_utils.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.squareup.picasso.Transformation

class RoundedTransformation(
    @ColorInt private val borderColor: Int = 0,
    private val borderWidth: Float = 0f,
    private val cornerRadius: Float = 0f,
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val colorPaint = Paint()
        colorPaint.color = borderColor
        colorPaint.isAntiAlias = true
        val outerRect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // The whole area is first filled with borderColor. The inset image drawn next leaves a
        // ring borderWidth wide that shows this colour.
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, colorPaint)

        val bitmapPaint = Paint()
        bitmapPaint.isAntiAlias = true
        // The shader samples source at its own coordinates, so the inner rectangle shows source
        // cropped by borderWidth on each side, not a scaled copy.
        bitmapPaint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val innerRect = RectF(borderWidth, borderWidth, source.width - borderWidth, source.height - borderWidth)
        canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, bitmapPaint)

        // source is recycled only after the shader has finished drawing from it.
        if (source != bitmap) {
            source.recycle()
        }

        return bitmap
    }

    override fun key(): String {
        return "RoundedTransformation(borderColor=$borderColor, borderWidth=$borderWidth, cornerRadius=$cornerRadius)"
    }
}
