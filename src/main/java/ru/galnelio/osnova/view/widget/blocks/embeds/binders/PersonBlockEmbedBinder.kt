/*
 * Creates a PersonBlockView and, when the block carries a person, sets data that pairs that person
 * with the bind parameters' extras. The view is then added through BlockEmbedBinderHelper.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.view.widget.blocks.PersonBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper

class PersonBlockEmbedBinder(
    private val setupHelper: EmbedBlocksSetupHelper
) {
    class Params(val bindParams: BaseBindParams)

    fun bind(params: Params) = with(params.bindParams) {
        val view = PersonBlockView(setupHelper.context).also {
            it.tag = viewTag
            // Without a person, setData is skipped, but the empty view is still added below.
            block.person?.let { person ->
                it.setData(
                    BlockData(
                        PersonBlockView.Data(person, extras)
                    )
                )
            }
        }

        BlockEmbedBinderHelper.addView(setupHelper, view, this)
    }
}
