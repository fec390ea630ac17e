/*
 * Creates a ListBlockView whose data is the whole block together with the extras from the bind
 * parameters. It then adds the view through BlockEmbedBinderHelper.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.view.widget.blocks.ListBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper

class ListBlockEmbedBinder(
    private val setupHelper: EmbedBlocksSetupHelper
) {
    class Params(val bindParams: BaseBindParams)

    fun bind(params: Params) = with(params.bindParams) {
        val view = ListBlockView(setupHelper.context).also {
            it.tag = viewTag
            // Unlike the header or person binders, there is no null check: the full block is
            // passed, so setData always runs.
            it.setData(
                BlockData(
                    ListBlockView.Data(block, extras)
                )
            )
        }

        BlockEmbedBinderHelper.addView(setupHelper, view, this)
    }
}
