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
    val layoutPosition: Int,
    val lastBlock: Boolean,
    val inEntry: Boolean,
    val codeWidgetId: Int,
    val tag: String,
    val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
)
