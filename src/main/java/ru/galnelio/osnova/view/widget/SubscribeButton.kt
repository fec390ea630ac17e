/*
 * Shows a follow toggle as a small rounded card with a centred 12 dp icon: a check when subscribed
 * and a plus otherwise. The theme flag use_card_stroke picks between a stroked card with no
 * elevation and an unstroked card with elevation 4. setSubsiteState drives every change in
 * appearance and skips repeated values. Until it is first called, the icon has no image.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.dpToPx
import ru.galnelio.dtf.R
import ru.galnelio.osnova.common.R as CommonR

class SubscribeButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {
    interface Listener {
        fun onSubsiteChanged(subsite: Boolean)
    }

    var listener: Listener?
        get() = null
        set(value) {
            // Assigning a listener calls it once, right away, with the current state. That state
            // is false until setSubsiteState(true) has been called. Assigning null does nothing,
            // and the listener is not stored.
            value?.onSubsiteChanged(subsiteState == true)
        }

    /**
     * Null means not set yet, so the first setSubsiteState call always applies, even with false.
     */
    private var subsiteState: Boolean? = null
    private var iconView: AppCompatImageView? = null

    init {
        strokeWidth = if (context.resources.getBoolean(CommonR.bool.use_card_stroke)) {
            resources
                .getDimension(R.dimen.osnova_theme_stroke_width)
                .toInt()
        } else {
            0
        }
        radius = 6f.dpToPx(context)
        useCompatPadding = true
        // Children may draw beyond this card's bounds and padding.
        clipChildren = false
        clipToPadding = false
        cardElevation = if (context.resources.getBoolean(CommonR.bool.use_card_stroke)) {
            0f
        } else {
            4f
        }
        // Create follow icon
        val icon = AppCompatImageView(context)
        iconView = icon

        val params = FrameLayout.LayoutParams(12.dpToPx(context), 12.dpToPx(context), Gravity.CENTER)
        addView(icon, params)
    }

    fun setSubsiteState(subsiteState: Boolean) {
        // A repeated call with the same value returns early and leaves colours and icon unchanged.
        if (this.subsiteState == subsiteState) return
        this.subsiteState = subsiteState

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_ButtonBackground))
        this.setStrokeColor(ContextCompat.getColor(context, R.color.osnova_theme_skins_ButtonStroke))

        iconView?.apply {
            setImageDrawable(DrawableHelper.getTintedDrawableRes(
                if (subsiteState) R.drawable.osnova_theme_ic_check else R.drawable.osnova_theme_ic_plus_12,
                context,
                if (subsiteState) R.color.osnova_theme_skins_ButtonPrimaryPositive else R.color.osnova_theme_skins_Icon
            ))
        }
    }
}
