/*
 * A Picasso transformation that cuts a bitmap into a circle whose diameter is its shorter side.
 * Each border is drawn as a concentric ring, working inward from the outer edge. The inner disc is
 * filled with a resized copy of the image, shaded through a BitmapShader that is shifted by half
 * the total border width. The key embeds the border list, so bitmaps with different border sets
 * are cached apart.
 */
package ru.galnelio.osnova.util.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

class BorderCircleTransformation(private val borders: List<Border> = emptyList()) : Transformation {
  /**
   * Stretches the whole bitmap to exactly newWidth by newHeight without keeping its aspect ratio.
   * For example, 300x200 resized to 190x190 scales by about 0.633 horizontally and 0.95
   * vertically.
   */
  private fun getResizedBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    val scaleWidth = newWidth / width.toFloat()
    val scaleHeight = newHeight / height.toFloat()
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
  }

  /**
   * The data class toString of each Border ends up in the key, so changing any colour or width
   * gives a new cache entry.
   */
  override fun key(): String = "CircleTransformation($borders)"

  override fun transform(bitmap: Bitmap?): Bitmap? {
    if (bitmap == null) return null

    val padding = borders.sumOf { it.width }
    val size = Math.min(bitmap.width, bitmap.height)
    // Example: a 300x200 bitmap with padding 10 gives size 200, x = -5, y = -5.
    val x = -padding / 2
    val y = -padding / 2

    val inputImage = bitmap
    // If no output bitmap is produced, the input is returned unchanged.
    val outputImage = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888) ?: return inputImage
    val canvas = Canvas(outputImage)
    val bitmapResized = getResizedBitmap(inputImage, size - padding, size - padding)
    val shader = BitmapShader(bitmapResized, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

    if (x != 0 || y != 0) {
      val matrix = Matrix()
      matrix.setTranslate(-x.toFloat(), -y.toFloat())
      shader.setLocalMatrix(matrix)
    }

    var borderOffset = 0f
    // A stroke is centred on its radius, so each ring is pulled in by the widths already drawn
    // plus half its own width. For example, size 200 with borders of width 4 then 6 gives radii 98
    // and 93.
    for (border in borders) {
      Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = border.width.toFloat()
        color = border.color
        isAntiAlias = true
      }.also { paint ->
        canvas.drawCircle(
          size / 2f,
          size / 2f,
          size / 2f - borderOffset - border.width / 2,
          paint
        )
      }
      borderOffset += border.width
    }

    Paint().apply {
      this.shader = shader
      isAntiAlias = true
    }.also { paint ->
      canvas.drawCircle(
        size / 2f,
        size / 2f,
        size / 2f - padding,
        paint
      )
    }

    // Picasso expects the source bitmap to be recycled when transform returns a different bitmap.
    inputImage.recycle()
    return outputImage
  }

  data class Border(val color: Int, val width: Int)
}
