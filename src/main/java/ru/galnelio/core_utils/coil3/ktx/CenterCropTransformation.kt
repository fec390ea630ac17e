package ru.galnelio.core_utils.coil3.ktx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import coil3.size.Dimension
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.max

/**
 * Scales the image to cover the requested size and crops what overflows, keeping the centre. An
 * undefined side keeps the image's own size on that side.
 */
class CenterCropTransformation : Transformation() {

    override val cacheKey: String = CenterCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = (size.width as? Dimension.Pixels)?.px ?: input.width
        val height = (size.height as? Dimension.Pixels)?.px ?: input.height
        if (width == input.width && height == input.height) return input

        val scale = max(width.toFloat() / input.width, height.toFloat() / input.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - input.width * scale) / 2f, (height - input.height * scale) / 2f)
        }
        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        Canvas(output).drawBitmap(input, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return output
    }
}

fun centerCropTransformation(): CenterCropTransformation = CenterCropTransformation()
