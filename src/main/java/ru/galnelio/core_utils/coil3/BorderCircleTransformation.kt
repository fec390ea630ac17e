/*
 * Coil transformation that draws the borders as concentric rings, outermost first, in a square
 * whose side is the smaller requested dimension. It then fills the disc inside the innermost ring
 * with the input, stretched to that inner size. The Builder and the top-level function collect the
 * borders in call order before constructing it.
 */
package ru.galnelio.core_utils.coil3

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.annotation.Px
import coil3.size.Dimension
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.min

class BorderCircleTransformation(
    private val borders: List<Border>
) : Transformation() {

    /**
     * The key embeds the borders list's string form, so different colors, widths or order give
     * different cache entries.
     */
    override val cacheKey: String = "${BorderCircleTransformation::class.java.name}-$${borders}"

    override suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap {
        // A dimension that is not in pixels falls back to the input's own size for that axis.
        val width = if (size.width is Dimension.Pixels) (size.width as Dimension.Pixels).px else input.width
        val height = if (size.height is Dimension.Pixels) (size.height as Dimension.Pixels).px else input.height

        val totalBorder = borders.sumOf { it.width }

        // The output is square: a 200x150 target gives a diameter of 150.
        val diameter = min(width, height)
        val dx = -totalBorder / 2
        val dy = -totalBorder / 2

        val output = Bitmap.createBitmap(
            diameter,
            diameter,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(output)

        // Each axis is scaled on its own, so the aspect ratio is not kept. With diameter 150 and
        // borders of 4 and 6, a 280x140 input is scaled by 0.5 and 1.0 to 140x140.
        val scaledSize = (diameter - totalBorder).toFloat()
        val matrix = Matrix()
        matrix.postScale(scaledSize / input.width, scaledSize / input.height)

        val scaledBitmap = Bitmap.createBitmap(
            input, 0, 0, input.width, input.height, matrix, false
        )

        val shader = BitmapShader(
            scaledBitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )

        if (dx != 0 || dy != 0) {
            val shaderMatrix = Matrix()
            // The shader is shifted by half the total border, integer-divided. With a total of 10,
            // the scaled image spans 5..145 of the 150 canvas and is centred.
            shaderMatrix.setTranslate(-dx.toFloat(), -dy.toFloat())
            shader.setLocalMatrix(shaderMatrix)
        }

        val center = diameter / 2f
        val radius = center

        var offset = 0
        // offset adds up the widths already drawn, so each stroke is centred in its own band. With
        // radius 75 and widths 4 then 6, the strokes sit at radii 73 and 68, covering 71..75 and
        // 65..71.
        borders.forEach { border ->
            val paint = Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = border.width.toFloat()
                color = border.color
                isAntiAlias = true
            }
            canvas.drawCircle(
                center,
                center,
                radius - offset - border.width / 2,
                paint
            )
            offset += border.width
        }

        val paint = Paint().apply {
            this.shader = shader
            isAntiAlias = true
        }

        // The image disc ends at radius - totalBorder, the inner edge of the innermost ring, so
        // the picture fills only the space inside all the borders.
        canvas.drawCircle(
            center,
            center,
            radius - totalBorder,
            paint
        )

        input.recycle()

        return output
    }

    /**
     * One ring: an ARGB color and a stroke width in pixels.
     */
    data class Border(
        @param:ColorInt val color: Int,
        @param:Px val width: Int
    )

    /**
     * Borders are kept in insertion order, and the first one added is drawn outermost.
     */
    class Builder {
        val borders = arrayListOf<Border>()

        /**
         * Returns the same builder so calls can be chained.
         */
        fun addBorder(@ColorInt color: Int, width: Int): Builder {
            val border = Border(color, width)
            borders.add(border)
            return this
        }

        fun build(): BorderCircleTransformation = BorderCircleTransformation(borders)
    }
}

/** Builds the transformation from a block that adds the borders, e.g. `BorderCircleTransformation { addBorder(color, width) }`. */
fun BorderCircleTransformation(block: BorderCircleTransformation.Builder.() -> Unit): BorderCircleTransformation =
    BorderCircleTransformation.Builder().apply(block).build()
