/*
 * Builds a CodeBlockView from the block's code text and the optional listener, tags it from the
 * bind parameters, and hands it to BlockEmbedBinderHelper.addView along with those parameters.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.view.widget.blocks.CodeBlockView
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper

class CodeBlockEmbedBinder(private val setupHelper: EmbedBlocksSetupHelper) {
    class Params(val bindParams: BaseBindParams, val listener: CodeBlockView.Listener?)

    fun bind(params: Params) = with(params.bindParams) {
        val view = CodeBlockView(setupHelper.context).also {
            it.tag = viewTag
            it.setData(CodeBlockView.Data(block.code, listener = params.listener))
        }

        BlockEmbedBinderHelper.addView(setupHelper, view, this)
    }
}
