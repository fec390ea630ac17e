/*
 * Converts the header block with the given id into a quote. The quote keeps the id and carries the
 * header text, and focus then moves to the quote's text field.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.focusState.QuoteFocusBlockState
import timber.log.Timber

class HeaderToQuoteCommand(
  private val blockId: String,
  private val blocks: PostBlocks
) : Command {

  override fun execute() {
    // A missing id or a block that is not a header makes the cast throw. The error is logged and
    // the command returns without changing anything.
    val headerBlock = try {
      blocks.findBlockById(blockId) as HeaderBlock
    } catch (t: Throwable) {
      Timber.i(Editor::class.simpleName ?: "")
      Timber.d(t)
      null
    } ?: return

    // The header text is the first value and the second value starts empty; the id is passed by
    // name.
    val quoteBlock = QuoteBlock(
      headerBlock.text,
      "",
      id = headerBlock.id
    ).also {
      blocks.replaceBlock(blockId, it)
      blocks.setFocusState(QuoteFocusBlockState.Text(it.id))
    }
  }

}
