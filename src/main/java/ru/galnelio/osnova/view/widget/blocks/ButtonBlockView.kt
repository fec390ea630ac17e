package ru.galnelio.osnova.view.widget.blocks

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.osnova.databinding.WidgetBlockButtonBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.base.BlockData

/**
 * Text and background tint come from the injected dynamicColors, resolved against the current
 * resources and theme; the field is filled by Hilt.
 */
@AndroidEntryPoint
class ButtonBlockView : Hilt_ButtonBlockView<BlockData<Embeds.DBBlockButton>> {
    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    var listener: Listener? = null

    private val binding: WidgetBlockButtonBinding

    constructor(context: Context) : super(context, null)

    init {
        binding = WidgetBlockButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setData(data: BlockData<Embeds.DBBlockButton>) {
        super.setData(data)

        binding.button.apply {
            text = data.data.text
            // A null intermediateUrl is passed on as an empty string, so the listener never
            // receives null.
            setOnClickListener { listener?.onButtonClick(data.data.intermediateUrl ?: "") }
            updateByDynamicResources(dynamicColors) { resources, res, theme ->
                setTextColor(ColorStateList.valueOf(resources.buttonText.getColor(res, theme)))
                backgroundTintList = ColorStateList.valueOf(resources.button.getColor(res, theme))
            }
        }
    }

    /**
     * Callers get the button's intermediateUrl (or an empty string), despite the parameter name.
     */
    interface Listener {
        fun onButtonClick(text: String)
    }
}
