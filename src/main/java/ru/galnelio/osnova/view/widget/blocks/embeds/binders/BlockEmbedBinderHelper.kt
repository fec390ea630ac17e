/*
 * Attaches an embed's block view to the embed binding's container, after the layout params are
 * built from the first-block flag and the margins. If the block is hidden, a SpoilerView is added
 * first. The view's children are then disabled, with spoilers excepted. The default variant calls
 * the same path with fixed margins of 10, 0, 0, 0.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.databinding.WidgetBlockEmbedBinding
import ru.galnelio.osnova.ktx.disableChildrenRecursively
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.blocks.base.BlockView
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedMargins

object BlockEmbedBinderHelper {
    fun bindEmbed(
        helper: EmbedBlocksSetupHelper,
        view: BlockView<*>,
        params: BaseBindParams,
        margins: EmbedMargins
    ) {
        val binding: WidgetBlockEmbedBinding = params.binding
        val layoutParams = helper.layoutParamsBuilder.createLayoutParams(binding, params.isFirst, margins)

        if (params.block.hidden) {
            view.addView(SpoilerView(helper.context))
        }

        // This runs after the spoiler is added, and SpoilerView is passed as the exception, so the
        // spoiler just added is left out of the disabling.
        view.disableChildrenRecursively(listOf(SpoilerView::class.java))
        binding.container.addView(view, layoutParams)
    }

    fun bindEmbedWithDefaultMargins(helper: EmbedBlocksSetupHelper, view: BlockView<*>, params: BaseBindParams) {
        val margins = EmbedMargins(10, 0, 0, 0)
        bindEmbed(helper, view, params, margins)
    }
}
