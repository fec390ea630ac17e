/*
 * Builds a small attach button: an inner FrameLayout with a gradient background is centred in this
 * view and holds a centred icon. The icon's image is set later through setIcon. The whole view
 * always measures 32 by 32 dp, whatever its parent offers.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.dtf.R

class AttachButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Assigned once in init, so setIcon works at any time after construction.
     */
    private var iconView: AppCompatImageView? = null

    init {
        // Create button background
        val card = FrameLayout(context).apply {
            background = DrawableHelper.newGradientBuilder(context).apply {
                setShape(1)
                setColor(R.color.osnova_theme_skins_EditorAttachButtonBackground)
                setSize(32, 32) }.getDrawable

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            layoutParams = params
        }
        addView(card)

        // Create button icon
        val icon = AppCompatImageView(context)
        iconView = icon

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        icon.layoutParams = params
        // The icon goes inside the background card, not into this view directly, so it is centred
        // over the card.
        card.addView(icon)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size that super computed, so layout params and measure specs never change
        // this view's size.
        setMeasuredDimension(32.dpToPx(context), 32.dpToPx(context))
    }

    fun setIcon(icon: Int) {
        iconView?.setImageResource(icon)
    }
}
