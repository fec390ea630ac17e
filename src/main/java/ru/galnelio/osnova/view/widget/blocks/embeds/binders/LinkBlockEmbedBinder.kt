/*
 * Builds a LinkBlockView from the block's link and adds it through BlockEmbedBinderHelper with
 * custom margins.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedMargins

class LinkBlockEmbedBinder(
    private val setupHelper: EmbedBlocksSetupHelper
) {
    class Params(val bindParams: BaseBindParams)

    fun bind(params: Params) = with(params.bindParams) {
        val view = LinkBlockView(setupHelper.context).also {
            it.tag = viewTag
            it.setData(LinkBlockView.Data(block.link))
        }

        /**
         * The top margin is fixed at 10, and left and right both reuse horizontalMargin from the
         * bind parameters. No bottom margin is given here.
         */
        BlockEmbedBinderHelper.addView(
            setupHelper,
            view,
            this,
            EmbedMargins(
                topMargin = 10,
                leftMargin = horizontalMargin,
                rightMargin = horizontalMargin
            )
        )
    }
}
