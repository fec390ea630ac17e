/*
 * Draws a remove button: a stroked background card with a tinted remove icon centred inside it.
 * Outside the layout preview, construction builds nothing, and the owner must call initButton with
 * a size. The preview builds a 28 by 28 dp button so it has something to show.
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

class RemoveButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    init {
        if (isInEditMode) {
            initButton(28.dpToPx(context), 28.dpToPx(context))
        }
    }

    /**
     * Each call adds another card to this view, so it should run once. The width and height are
     * passed to the background's setSize.
     */
    fun initButton(width: Int, height: Int) {
        // Create button background
        val card = FrameLayout(context).apply {
            background = DrawableHelper.newGradientBuilder(context).apply {
                setShape(1)
                setColor(R.color.osnova_theme_skins_ButtonBackground)
                setStroke(1, R.color.osnova_theme_skins_LineD03_Transparent)
                setSize(width, height) }.getDrawable

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            layoutParams = params
        }
        addView(card)

        // Create remove icon
        val icon = AppCompatImageView(context).apply {
            setImageDrawable(DrawableHelper.getTintedDrawableRes(
                R.drawable.osnova_theme_ic_attach_remove,
                context,
                R.color.osnova_theme_skins_ButtonPrimaryNegative
            ))

            // The icon stays a fixed 10 dp square, whatever button size is passed in.
            val params = LayoutParams(10.dpToPx(context), 10.dpToPx(context))
            params.gravity = Gravity.CENTER
            layoutParams = params
        }
        card.addView(icon)
    }
}
