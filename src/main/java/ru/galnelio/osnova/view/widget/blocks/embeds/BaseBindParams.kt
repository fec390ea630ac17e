package ru.galnelio.osnova.view.widget.blocks.embeds

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.WidgetBlockEmbedBinding
import ru.galnelio.osnova.db.entities.DBBlock

/**
 * Parameters for binding an embed
 */
data class BaseBindParams(
    val binding: WidgetBlockEmbedBinding,
    val block: DBBlock,
    val index: Int,
    val titleVisible: Boolean,
    val isFirst: Boolean,
    val margin: Int,
    val incOptions: String,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
)
