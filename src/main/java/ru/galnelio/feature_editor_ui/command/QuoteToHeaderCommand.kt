/*
 * Converts the quote block with the given id into an H2 header. The header takes the quote's html
 * as its text and keeps the id, and then gets the header's default focus.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState
import timber.log.Timber

class QuoteToHeaderCommand(
  private val blockId: String,
  private val blocks: PostBlocks
) : Command {

  override fun execute() {
    // The cast throws both when no block has this id and when the block is not a quote. Either
    // error is logged and the command returns unchanged.
    val block = try {
      blocks.findBlockById(blockId) as QuoteBlock
    } catch (t: Throwable) {
      Timber.i(Editor::class.simpleName ?: "")
      Timber.d(t)
      null
    } ?: return

    val headerBlock = HeaderBlock(
      text = block.html,
      type = HeaderBlock.Type.H2,
      id = block.id
    ).also {
      blocks.replaceBlock(blockId, it)
      blocks.setFocusState(it.toDefaultFocusState())
    }
  }

}
