/*
 * Creates a DelimiterBlockView that carries only the tag from the bind parameters and no data. It
 * then adds the view through BlockEmbedBinderHelper.addView without a margins argument.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.view.widget.blocks.DelimiterBlockView
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper

class DelimiterBlockEmbedBinder(
    private val setupHelper: EmbedBlocksSetupHelper
) {
    class Params(val bindParams: BaseBindParams)

    fun bind(params: Params) = with(params.bindParams) {
        val view = DelimiterBlockView(setupHelper.context).also {
            it.tag = viewTag
        }

        BlockEmbedBinderHelper.addView(setupHelper, view, this)
    }
}
