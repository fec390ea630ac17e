/*
 * Coil transformation that first fills a rounded rectangle of the target size with a solid color.
 * It then paints the input into a second rounded rectangle inset by borderWidth on every side, so
 * the color shows as a frame. With the defaults, zero border and transparent, only the corners are
 * rounded.
 */
package ru.galnelio.core_utils.coil3

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.annotation.Px
import coil3.size.Dimension
import coil3.size.Size
import coil3.transform.Transformation

class RoundedTransformation(
    @param:Px private val borderWidth: Float = 0f,
    @param:Px private val cornerRadius: Float = 0f,
    @param:ColorInt private val color: Int = Color.TRANSPARENT
) : Transformation() {

    /**
     * All three parameters are part of the key, so any change to them caches a separate result.
     */
    private val key = "${RoundedTransformation::class.java.name}-$color-$borderWidth-$cornerRadius"

    override val cacheKey: String
        get() = key

    override suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap {
        val width = if (size.width is Dimension.Pixels) (size.width as Dimension.Pixels).px else input.width
        val height = if (size.height is Dimension.Pixels) (size.height as Dimension.Pixels).px else input.height

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // The colored rectangle covers the whole output, and the image is painted over it, leaving
        // only the outer borderWidth band visible.
        val paint = Paint()
        paint.color = color
        paint.isAntiAlias = true
        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius,
            cornerRadius,
            paint
        )

        val shaderPaint = Paint()
        shaderPaint.isAntiAlias = true
        // The shader draws the input at its own size from the canvas origin without scaling. With
        // CLAMP, a 100x100 input on a 200x200 target repeats its edge pixels across the rest of
        // the area.
        shaderPaint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Inner and outer shapes share cornerRadius, so the frame is narrower than borderWidth
        // where the corners curve.
        canvas.drawRoundRect(
            RectF(
                borderWidth,
                borderWidth,
                width.toFloat() - borderWidth,
                height.toFloat() - borderWidth
            ),
            cornerRadius,
            cornerRadius,
            shaderPaint
        )

        // output was newly created above, so the input is recycled once it has been drawn.
        if (input != output) {
            input.recycle()
        }

        return output
    }
}
