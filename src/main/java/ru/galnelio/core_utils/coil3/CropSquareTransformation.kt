/*
 * Coil transformation that cuts a square out of the input. The square's side is the smaller of the
 * requested width and height, each clamped to the input.
 */
package ru.galnelio.core_utils.coil3

import android.graphics.Bitmap
import coil3.size.Dimension
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.min

class CropSquareTransformation : Transformation() {

    private val key = CropSquareTransformation::class.java.name

    override val cacheKey: String
        get() = key

    override suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap {
        // Clamping keeps the crop rectangle inside the input, which createBitmap requires.
        val width = if (size.width is Dimension.Pixels) min((size.width as Dimension.Pixels).px, input.width) else input.width
        val height = if (size.height is Dimension.Pixels) min((size.height as Dimension.Pixels).px, input.height) else input.height

        val diameter = min(width, height)
        // The offsets centre the square within the clamped width and height, measured from the
        // input's origin. A 400x400 input with a 300x200 target gives diameter 200, dx 50, dy 0,
        // so columns 50..250 are kept.
        val dx = (width - diameter) / 2
        val dy = (height - diameter) / 2

        val croppedBitmap = Bitmap.createBitmap(input, dx, dy, diameter, diameter)

        // createBitmap can return the input itself, so the input is recycled only when a new
        // bitmap came back.
        if (croppedBitmap != input) {
            input.recycle()
        }

        return croppedBitmap
    }
}
