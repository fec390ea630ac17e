/*
 * Maps a quote, number or incut block onto one QuoteBlockView. Number and incut blocks are first
 * converted into Embeds.DBBlockQuote, and the view is then added via BlockEmbedBinderHelper.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.view.widget.blocks.QuoteBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper

class QuoteBlockEmbedBinder(
    private val setupHelper: EmbedBlocksSetupHelper
) {
    class Params(val bindParams: BaseBindParams)

    fun bind(params: Params) = with(params.bindParams) {
        val view = QuoteBlockView(setupHelper.context).also {
            it.tag = viewTag

            // An incut keeps its own text and text size, with "default" and a null fourth field.
            val quote = block.incut
                ?.let { incut -> Embeds.DBBlockQuote(
                    incut.text,
                    incut.textSize,
                    "default",
                    null
                ) }

            // A number block puts its number in the text slot, fixes the size to "medium" and
            // carries its title in the fourth field.
            val number = block.number
                ?.let { number -> Embeds.DBBlockQuote(
                    number.number,
                    "medium",
                    "default",
                    number.title
                ) }

            // A real quote wins over a number block, which wins over an incut
            val embed = block.quote ?: (number ?: quote)

            // If all three are null, the view is added without data.
            embed?.let { data ->
                it.setData(
                    BlockData(
                        QuoteBlockView.Data(data, extras)
                    )
                )
            }
        }

        BlockEmbedBinderHelper.addView(setupHelper, view, this)
    }
}
