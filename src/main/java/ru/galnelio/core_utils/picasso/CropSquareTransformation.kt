/*
 * Picasso transformation that crops the centred square out of a bitmap.
 */
package ru.galnelio.core_utils.picasso

import android.graphics.Bitmap
import com.squareup.picasso.Transformation
import kotlin.math.min

internal class CropSquareTransformation : Transformation {
    private var mWidth = 0
    private var mHeight = 0
    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        // These offsets centre the square on the longer side: a 300x200 source gives size 200,
        // mWidth 50 and mHeight 0.
        mWidth = (source.width - size) / 2
        mHeight = (source.height - size) / 2
        val bitmap = Bitmap.createBitmap(source, mWidth, mHeight, size, size)
        // createBitmap may hand back the source itself, and recycling it then would destroy the
        // result.
        if (bitmap != source) {
            source.recycle()
        }
        return bitmap
    }

    override fun key(): String {
        return "CropSquareTransformation(width=$mWidth, height=$mHeight)"
    }
}
