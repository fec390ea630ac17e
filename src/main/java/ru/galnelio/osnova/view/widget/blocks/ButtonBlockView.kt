/*
 * Renders a button block. setData puts the block's text on the inflated button and sends clicks to
 * the listener with the block's url. It colours the button inside updateByDynamicResources using
 * the injected dynamicColors.
 */
package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.dtf.R
import ru.galnelio.osnova.databinding.WidgetBlockButtonBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.base.BlockView

@AndroidEntryPoint(BlockView::class)
class ButtonBlockView : Hilt_ButtonBlockView<BlockData<Embeds.DBBlockButton>> {
    /**
     * dynamicColors is a lateinit field, so it must be injected before setData reads it or the
     * access throws.
     */
    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    /**
     * The listener is read only when the button is clicked, so it may be assigned after setData;
     * while it is null, clicks do nothing.
     */
    var listener: Listener? = null

    private val binding: WidgetBlockButtonBinding

    constructor(context: Context) : super(context, null)

    init {
        binding = WidgetBlockButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setData(data: BlockData<Embeds.DBBlockButton>) {
        super.setData(data)

        binding.button.apply {
            text = data.block.text
            // A missing url is sent as an empty string instead of skipping the callback.
            setOnClickListener { listener?.onButtonClick(data.block.url ?: "") }
            // The text colour comes from a fixed colour resource, while the background tint uses
            // getUiActiveColor.
            updateByDynamicResources(dynamicColors) {
                setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.osnova_theme_skins_ButtonPrimaryText)))
                backgroundTintList = ColorStateList.valueOf(getUiActiveColor())
            }
        }
    }

    interface Listener {
        fun onButtonClick(text: String)
    }
}
