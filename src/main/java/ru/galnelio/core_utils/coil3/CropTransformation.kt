/*
 * Coil transformation that fills the target size with the input scaled uniformly to cover it,
 * cutting off whatever overflows. Horizontal placement is always centred, and CropType chooses
 * which vertical part stays visible.
 */
package ru.galnelio.core_utils.coil3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import coil3.size.Dimension
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.max

class CropTransformation(
    private val cropType: CropType
) : Transformation() {

    private val key = "${CropTransformation::class.java.name}-$cropType"

    override val cacheKey: String
        get() = key

    override suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap {
        val targetWidth = if (size.width is Dimension.Pixels) (size.width as Dimension.Pixels).px else input.width
        val targetHeight = if (size.height is Dimension.Pixels) (size.height as Dimension.Pixels).px else input.height

        // When the input reports no config, ARGB_8888 is used.
        val config = input.config ?: Bitmap.Config.ARGB_8888
        val output = Bitmap.createBitmap(targetWidth, targetHeight, config)
        output.setHasAlpha(true)

        val widthRatio = targetWidth.toFloat() / input.width
        val heightRatio = targetHeight.toFloat() / input.height
        // Taking the larger ratio makes the scaled image cover both target dimensions. A 100x200
        // input on a 100x100 target gets ratios 1.0 and 0.5, so scale 1 and a 100x200 image.
        val scale = max(widthRatio, heightRatio)

        val scaledWidth = input.width * scale
        val scaledHeight = input.height * scale

        val left = (targetWidth - scaledWidth) / 2
        // In that example TOP gives top 0, BOTTOM gives -100 and Center(0.5) gives -50. A yOffset
        // of 0 matches TOP and 1 matches BOTTOM.
        val top = when (cropType) {
            CropType.TOP -> 0f
            is CropType.Center -> (targetHeight - scaledHeight) * cropType.yOffset
            CropType.BOTTOM -> targetHeight - scaledHeight
        }

        val destinationRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

        val canvas = Canvas(output)
        // A null source rect draws the whole input into the destination, and pixels outside the
        // canvas are clipped.
        canvas.drawBitmap(input, null, destinationRect, null)

        return output
    }

    sealed class CropType {
        data object TOP : CropType()
        /**
         * yOffset is the fraction of the vertical overflow shifted upward; the default 0.5 centres
         * the image.
         */
        data class Center(val yOffset: Float = 0.5f) : CropType()
        data object BOTTOM : CropType()
    }
}
