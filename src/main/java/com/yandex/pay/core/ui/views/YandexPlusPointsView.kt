/*
 * Renders a Plus points card: showPlusPoints formats a size-dependent string resource, puts the
 * Plus icon over an {icon} marker with an ImageSpan, and paints the label with a linear gradient
 * sized to the text. The last points value and size are kept in fields, so setSize can redraw
 * later in a posted callback. A text watcher added in init drives visibility from the label's
 * text, so showing non-empty text makes the card visible again after it was hidden.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayViewPlusPointsBinding
import com.yandex.pay.core.extensions.drawableFrom
import com.yandex.pay.core.extensions.makeGone
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange

/**
 * A card that displays Yandex Plus points with a gradient text and the Plus icon.
 * It hides itself when there are no points to show or the text is empty.
 */
class YandexPlusPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Six stops used only for LARGE; LinearGradient gets null positions, so the stops are
         * spread evenly across the text.
         */
        @Deprecated("Gradient colors are deprecated")
        private val largeGradientColors =
            intArrayOf(
                Color.parseColor("#F2991D"),
                Color.parseColor("#F06151"),
                Color.parseColor("#BE40C0"),
                Color.parseColor("#505ADD"),
                Color.parseColor("#397DDB"),
                Color.parseColor("#30ABD1")
            )

        /**
         * Four stops used for every size other than LARGE, so SMALL and MEDIUM share them.
         */
        @Deprecated("Gradient colors are deprecated")
        private val smallGradientColors =
            intArrayOf(
                Color.parseColor("#BE40C0"),
                Color.parseColor("#505ADD"),
                Color.parseColor("#397DDB"),
                Color.parseColor("#30ABD1")
            )
    }

    /**
     * Inflated with this card as parent before the init block runs, which bindVisibilityToText
     * relies on.
     */
    private val binding = YandexpayViewPlusPointsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts at LARGE, so a first setSize(LARGE) returns early without drawing anything.
     */
    private var sizeRange = YandexPayButtonSizeRange.LARGE

    /**
     * ImageSpan sizes the icon from the drawable bounds, so they are set to the intrinsic size
     * here; if the drawable is null, showPlusPoints hides the card.
     */
    private val plusIcon = drawableFrom(R.drawable.plus_points_icon)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    /**
     * Last value given to showPlusPoints, replayed when setSize needs a redraw; 0 keeps the card
     * hidden.
     */
    private var plusPoints: Int = 0

    init {
        clipToPadding = true
        radius = resources.getDimension(R.dimen.plus_points_corner_radius)
        elevation = resources.getDimension(R.dimen.plus_points_elevation)
        setContentPadding(
            resources.getDimension(R.dimen.plus_points_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.plus_points_vertical_padding).toInt(),
            resources.getDimension(R.dimen.plus_points_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.plus_points_vertical_padding).toInt()
        )
        setCardBackgroundColor(context.getColor(R.color.plus_points_background))
        bindVisibilityToText()
    }

    /**
     * Measures the string form with the label's own paint, so spans such as the icon are ignored;
     * getTextBounds gives the tight ink width, not the advance width.
     */
    private fun measureTextWidth(text: CharSequence): Float {
        val bounds = Rect()
        val paint: Paint = binding.plusText.paint
        paint.getTextBounds(text.toString(), 0, text.toString().length, bounds)
        return bounds.width().toFloat()
    }

    private fun createGradientShader(
        spannablePlusText: SpannableString,
        gradientColors: IntArray
    ): Shader {
        // The gradient runs diagonally from the origin to (text width, text size); CLAMP repeats
        // the end colors past those points.
        return LinearGradient(
            0f, 0f, measureTextWidth(spannablePlusText), binding.plusText.textSize, gradientColors,
            null, Shader.TileMode.CLAMP
        )
    }

    private fun createPlusText(
        plusPoints: Int,
        plusIcon: Drawable,
        size: YandexPayButtonSizeRange
    ): SpannableString {
        // LARGE picks one template and every other size the other, each formatted with the points
        // value.
        val template =
            if (size == YandexPayButtonSizeRange.LARGE) {
                resources.getString(R.string.plus_points_large, plusPoints)
            } else {
                resources.getString(R.string.plus_points_small, plusPoints)
            }
        val icon = ImageSpan(plusIcon, ImageSpan.ALIGN_BASELINE)
        // The template must contain {icon}: for a template like "{icon} 50", iconStart is 0 and
        // iconEnd is 6, and those six characters are drawn as the icon; a missing marker gives -1
        // and an invalid span range.
        val iconStart = template.indexOf("{icon}")
        val iconEnd = iconStart + "{icon}".length
        val text = SpannableString(template)
        text.setSpan(icon, iconStart, iconEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return text
    }

    private fun bindVisibilityToText() {
        binding.plusText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Null or empty text hides the card and any other text shows it, so setting text
                // in showPlusPoints also undoes an earlier hide.
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    fun setSize(size: YandexPayButtonSizeRange) {
        if (sizeRange == size) return
        // SMALL and MEDIUM render the same template and gradient, so switching between them only
        // records the size and does not redraw.
        if (sizeRange == YandexPayButtonSizeRange.SMALL && size == YandexPayButtonSizeRange.MEDIUM) {
            sizeRange = size
            return
        }
        if (sizeRange == YandexPayButtonSizeRange.MEDIUM && size == YandexPayButtonSizeRange.SMALL) {
            sizeRange = size
            return
        }
        sizeRange = size
        // Redraws on a later main-thread pass with the stored points; if showPlusPoints was never
        // called they are 0 and the card is hidden.
        post { showPlusPoints(plusPoints, size) }
    }

    fun showPlusPoints(plusPoints: Int, size: YandexPayButtonSizeRange) {
        // Stored before the checks, so a later setSize can replay these values even when this call
        // hides the card.
        this.plusPoints = plusPoints
        this.sizeRange = size
        if ((plusPoints <= 0) || plusIcon == null) {
            makeGone()
        } else {
            val plusText = createPlusText(plusPoints, plusIcon, size)
            val gradient =
                if (size == YandexPayButtonSizeRange.LARGE) largeGradientColors
                else smallGradientColors
            binding.plusText.text = plusText
            // The shader goes on the label's paint after the text is set, so the gradient colors
            // every glyph drawn with that paint.
            binding.plusText.paint.shader = createGradientShader(plusText, gradient)
            binding.plusText.requestLayout()
        }
    }
}
