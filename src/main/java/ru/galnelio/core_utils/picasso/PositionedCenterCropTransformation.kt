/*
 * Picasso transformation that scales a bitmap to cover a target size and centres it horizontally.
 * It places the image vertically by yOffset, draws it onto a new bitmap and recycles the input.
 */
package ru.galnelio.core_utils.picasso

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.squareup.picasso.Transformation

class PositionedCenterCropTransformation(
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val yOffset: Float
) : Transformation {
    override fun transform(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }

        // A target dimension below 1 cannot form a bitmap, so the input is returned unchanged.
        if (targetHeight < 1 || targetWidth < 1) {
            return bitmap
        }

        val currentWidth = bitmap.width
        val currentHeight = bitmap.height

        // Taking the larger ratio makes the scaled image cover both target dimensions.
        val ratio = ((targetWidth.toFloat()) / currentWidth).coerceAtLeast(
            (targetHeight.toFloat()) / currentHeight,
        )

        val radioWidth = currentWidth * ratio
        val radioHeight = currentHeight * ratio

        val xOffset = (targetWidth - radioWidth) / 2
        // yOffset picks the vertical crop. Fitting 100x200 into 100x100 gives ratio 1 and overflow
        // -100, so 0 keeps the top, 0.5 centres at -50 and 1 keeps the bottom.
        val yOffsetEffective = (targetHeight - radioHeight) * yOffset

        val destRect = RectF(xOffset, yOffsetEffective, radioWidth + xOffset, radioHeight + yOffsetEffective)
        val canvasBitmap = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        canvas.drawBitmap(bitmap, null, destRect, null)

        bitmap.recycle()

        return canvasBitmap
    }

    override fun key(): String {
        return "offsetY:$yOffset,width:$targetWidth,height:$targetHeight"
    }
}
