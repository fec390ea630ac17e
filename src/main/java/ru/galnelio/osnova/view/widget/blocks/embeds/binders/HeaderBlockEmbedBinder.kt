/*
 * Creates a HeaderBlockView tagged from the bind parameters and fills it with the block's header
 * when one is present. It then adds the view via BlockEmbedBinderHelper.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.view.widget.blocks.HeaderBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper

class HeaderBlockEmbedBinder(
    private val setupHelper: EmbedBlocksSetupHelper
) {
    class Params(val bindParams: BaseBindParams)

    fun bind(params: Params) = with(params.bindParams) {
        val view = HeaderBlockView(setupHelper.context).also {
            it.tag = viewTag
            // A block without a header still gets its view added, just with no data set.
            block.header?.let { header ->
                it.setData(BlockData(header))
            }
        }

        BlockEmbedBinderHelper.addView(setupHelper, view, this)
    }
}
