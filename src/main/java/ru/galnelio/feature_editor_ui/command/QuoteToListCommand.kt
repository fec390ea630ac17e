/*
 * Turns the quote block with the given id into an empty bulleted list. The list keeps the id, the
 * quote's content is dropped, and focus then moves to the list.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.ktx.toFocusState
import timber.log.Timber

class QuoteToListCommand(
  private val blockId: String,
  private val blocks: PostBlocks
) : Command {

  override fun execute() {
    // The cast throws when the lookup returns null or a block of another type. The error is logged
    // and execution stops with the blocks untouched.
    val quoteBlock = try {
      blocks.findBlockById(blockId) as QuoteBlock
    } catch (t: Throwable) {
      Timber.i(Editor::class.simpleName ?: "")
      Timber.d(t)
      null
    } ?: return

    val listBlock = ListBlock(
      id = quoteBlock.id,
      type = ListBlock.Type.UL,
      items = listOf("")
    ).also {
      blocks.replaceBlock(blockId, it)
      blocks.setFocusState(it.toFocusState())
    }
  }

}
