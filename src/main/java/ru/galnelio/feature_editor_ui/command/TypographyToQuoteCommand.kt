package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.focusState.QuoteFocusBlockState

import timber.log.Timber

class TypographyToQuoteCommand(
    val blockId: String,
    val blocks: PostBlocks,
) : Command {
    override fun execute() {
        // A missing block or one that is not a TypographyBlock is only logged, and the command
        // then does nothing.
        val block = runCatching {
            blocks.findBlockById(blockId) as TypographyBlock
        }.getOrElse {
            Timber.tag(Editor::class.simpleName ?: "")
            Timber.d(it)
            return
        }
        // The quote keeps the block's id, so the replace and focus calls below target the same id.
        // The summary (author) starts empty.
        val quote = QuoteBlock(
            id = block.id,
            html = block.html,
            summaryHtml = "",
        )
        blocks.replaceBlock(
            id = blockId,
            block = quote
        )
        blocks.setFocusState(QuoteFocusBlockState.Text(quote.id))
    }
}
