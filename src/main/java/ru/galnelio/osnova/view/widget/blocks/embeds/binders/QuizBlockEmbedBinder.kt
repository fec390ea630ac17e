/*
 * Creates a QuizBlockView and attaches the optional quiz listener. When the block has a quiz, it
 * sets data that pairs the quiz with the block's index, then adds the view through
 * BlockEmbedBinderHelper.
 */
package ru.galnelio.osnova.view.widget.blocks.embeds.binders

import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.blocks.embeds.BaseBindParams
import ru.galnelio.osnova.view.widget.blocks.embeds.EmbedBlocksSetupHelper
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView

class QuizBlockEmbedBinder(
    private val setupHelper: EmbedBlocksSetupHelper
) {
    class Params(val bindParams: BaseBindParams, val listener: QuizBlockView.Listener?)

    fun bind(params: Params) = with(params.bindParams) {
        val view = QuizBlockView(setupHelper.context).also {
            it.tag = viewTag
            // The listener is assigned even when the block has no quiz and setData is skipped.
            it.listener = params.listener
            block.quiz?.let { quiz ->
                it.setData(
                    BlockData(
                        quiz,
                        block.blockIndex
                    )
                )
            }
        }

        BlockEmbedBinderHelper.addView(setupHelper, view, this)
    }
}
