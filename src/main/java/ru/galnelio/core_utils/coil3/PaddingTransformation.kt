package ru.galnelio.core_utils.coil3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Shrinks the image inside a transparent margin of padding px on every side; the result keeps the
 * input's size.
 */
class PaddingTransformation(private val padding: Int) : Transformation() {

    override val cacheKey: String
        get() = "${PaddingTransformation::class.java.name}-$padding"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        val target = Rect(padding, padding, input.width - padding, input.height - padding)
        if (!target.isEmpty) {
            Canvas(output).drawBitmap(input, null, target, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        }
        return output
    }
}
