/*
 * Draws a filled, optionally blurred copy of a rounded-corner shape behind content, grown by a
 * spread and shifted by an offset, and works anywhere a DrawScope lambda is accepted. Each call
 * converts the dp inputs to pixels, builds the outline at the enlarged size, prepares a paint,
 * then draws on the canvas between save and restore.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

/**
 * spread, blurRadius, offsetX and offsetY are read as dp values, and color holds packed Compose
 * color bits rather than an ARGB int.
 */
class BoxShadowDrawer(
    val spread: Float,
    val blurRadius: Float,
    val shape: RoundedCornerShape,
    val color: Long,
    val offsetX: Float,
    val offsetY: Float
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val blur = Dp(blurRadius).toPx()
            val spreadPx = Dp(spread).toPx()
            // The spread is added to the full width and height, so half of it lands on each side.
            // For a 100x40 px box with an 8 px spread, the shape is 108x48 and is later shifted by
            // -4 px on both axes so it stays centered.
            val scaledSize = Size(
                (size.width + spreadPx),
                (size.height + spreadPx)
            )

            val outline = shape.createOutline(scaledSize, layoutDirection, this)
            val paint = AndroidPaint().apply {
                color = Color(this@BoxShadowDrawer.color.toULong())
            }

            // The blur filter is attached only for a positive radius, so a zero or negative
            // blurRadius draws a hard-edged shape.
            if (blur > 0) {
                paint.asFrameworkPaint().maskFilter = (BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL))
            }
            drawIntoCanvas {

                val left = Dp(offsetX).toPx() - spreadPx / 2
                val top = Dp(offsetY).toPx() - spreadPx / 2

                // Save and restore bracket the translate, so drawing after this call is not
                // shifted.
                it.save()
                it.translate(left, top)
                when (outline) {
                    is Outline.Rectangle -> it.drawRect(
                        left = outline.rect.left,
                        top = outline.rect.top,
                        right = outline.rect.right,
                        bottom = outline.rect.bottom,
                        paint = paint
                    )
                    is Outline.Rounded -> {
                        val path = outline.roundRectPath
                        val rRect = outline.roundRect
                        // Compose sets roundRectPath only when the corners are not all equal.
                        // Otherwise the round rect is drawn directly, with the bottom-left radius
                        // used for every corner.
                        if (path != null) it.drawPath(path, paint)
                        else {
                            it.drawRoundRect(
                                left = rRect.left,
                                top = rRect.top,
                                right = rRect.right,
                                bottom = rRect.bottom,
                                radiusX = rRect.bottomLeftCornerRadius.x,
                                radiusY = rRect.bottomLeftCornerRadius.y,
                                paint = paint
                            )
                        }
                    }
                    is Outline.Generic -> it.drawPath(outline.path, paint)
                }
                it.restore()
            }
        }
    }

}
