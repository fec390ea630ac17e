/*
 * Comment counter widget that shows an icon with the total count and a "+N" label for new
 * comments, styled from CommentIconView attributes at construction. setNewComments sets the
 * visibility of the label and the container, and isCounterVisible and hasNewComments read that
 * visibility back. reload recolours only the new-comments label, using the current variant of the
 * dynamic colours.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.WidgetCommentIconBinding
import ru.galnelio.osnova.theme.R
import ru.galnelio.osnova.view.widget.viewInterfaces.CounterVisibility

class CommentIconView : LinearLayoutCompat, CounterVisibility {

    companion object {}

    private val binding: WidgetCommentIconBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        // Attributes are read by index from the CommentIconView styleable. Indices 0 (icon size)
        // and 2 (icon resource) are required. If either is missing, the array is recycled and an
        // IllegalArgumentException is thrown.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CommentIconView, 0, 0)

        if (!typedArray.hasValue(0)) {
            typedArray.recycle()
            throw IllegalArgumentException("Attribute not defined in set.")
        }
        val iconSize = typedArray.getDimensionPixelSize(0, 0)

        // When unset, the font size falls back to 15 pixels and each colour falls back to gray.
        val fontSize = typedArray.getDimensionPixelSize(7, 15)
        val iconTint = typedArray.getColor(8, Color.GRAY)
        val fontColor = typedArray.getColor(5, Color.GRAY)
        val fontColorOutline = typedArray.getColor(4, Color.GRAY)

        if (!typedArray.hasValue(2)) {
            typedArray.recycle()
            throw IllegalArgumentException("Attribute not defined in set.")
        }
        val iconSrc = typedArray.getResourceId(2, 0)
        typedArray.recycle()

        binding = WidgetCommentIconBinding.inflate(LayoutInflater.from(context), this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        with(binding.icon) {
            val params = layoutParams
            // The icon is kept square, with both sides set to iconSize pixels.
            params.width = iconSize; params.height = iconSize
            layoutParams = params

            setImageDrawable(
                AppCompatResources.getDrawable(context, iconSrc)
            )
        }

        /* Set font color for both labels */
        binding.count.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
            setTextColor(fontColor)
        }

        binding.label.apply {
            // The new-comments label uses the outline colour, while the total uses the plain font
            // colour.
            setTextColor(fontColorOutline)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
        }

        // Gray also means "no tint", so a tint attribute set explicitly to gray is not applied.
        // The tint applies only when the drawable loaded.
        if (iconTint != Color.GRAY) binding.icon.drawable?.setTint(iconTint)
    }

    override fun isCounterVisible(): Boolean {
        return binding.container.visibility == View.VISIBLE
    }

    /**
     * This is true only after setNewComments was called with newComments greater than 0.
     */
    val hasNewComments: Boolean get() = binding.label.visibility == View.VISIBLE

    /**
     * Shows the total and, when there are new comments, the new count beside it. With no comments
     * the counters are hidden.
     */
    fun setNewComments(newComments: Int, comments: Int) {
        // For example, (3, 10) shows "10" and "+3". (0, 10) hides the "+0" label. (5, 0) hides the
        // whole container even though the label stays visible inside it.
        binding.count.text = comments.toString()
        binding.label.text = "+$newComments"
        binding.label.visibility = if (newComments > 0) View.VISIBLE else View.GONE
        binding.container.visibility = if (comments > 0) View.VISIBLE else View.GONE
    }

    /**
     * Gives the new-comments count the active colour of the current dynamic colours.
     */
    fun reload(dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>) {
        binding.label.setTextColor(dynamicColors.getPrototype(dynamicColors.currentVariant).getTextActiveColor())
    }
}
