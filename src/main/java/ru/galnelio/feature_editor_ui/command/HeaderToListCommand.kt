/*
 * Turns the header block with the given id into an empty bulleted list. The list keeps the block's
 * id, the header text is dropped, and focus then moves to the list.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.ktx.toFocusState
import timber.log.Timber

class HeaderToListCommand(
  private val blockId: String,
  private val blocks: PostBlocks
) : Command {

  override fun execute() {
    // The cast also throws when findBlockById returns null. So a missing id and a block of another
    // type both end here: the error is logged and the command returns without changing anything.
    val headerBlock = try {
      blocks.findBlockById(blockId) as HeaderBlock
    } catch (t: Throwable) {
      Timber.i(Editor::class.simpleName ?: "")
      Timber.d(t)
      null
    } ?: return

    val listBlock = ListBlock(
      id = headerBlock.id,
      type = ListBlock.Type.UL,
      items = listOf("")
    ).also {
      blocks.replaceBlock(blockId, it)
      blocks.setFocusState(it.toFocusState())
    }
  }

}
