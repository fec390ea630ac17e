/*
 * Wraps a block's embed entry in a NestedEmbedBlockView and wires up the optional EmbedBlockView
 * listener. It then adds the view through BlockEmbedBinderHelper with explicitly empty margins.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.blocks.NestedEmbedBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedMargins

class EmbedBlockEmbedBinder(
    private val setupHelper: EmbedBlocksSetupHelper
) {
    class Params(val bindParams: BaseBindParams, val listener: EmbedBlockView.Listener?)

    fun bind(params: Params) = with(params.bindParams) {
        val view = NestedEmbedBlockView(setupHelper.context).also {
            it.tag = viewTag
            it.listener = params.listener
            // When the block has no embed, BlockData is built around null instead of skipping
            // setData.
            it.setData(BlockData(block.embed?.embedEntry))
        }

        /**
         * EmbedMargins.empty() is passed explicitly here, unlike the sibling binders that leave
         * out the margins argument.
         */
        BlockEmbedBinderHelper.addView(setupHelper, view, this, EmbedMargins.empty())
    }
}
