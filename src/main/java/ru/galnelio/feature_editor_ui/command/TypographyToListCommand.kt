/*
 * Turns the typography block with the given id into an empty bulleted list. The list keeps the id,
 * the html is dropped, and focus then moves to the new list.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.ktx.toFocusState
import timber.log.Timber

class TypographyToListCommand(
  private val blockId: String,
  private val blocks: PostBlocks
) : Command {

  override fun execute() {
    // The cast throws when no block has this id or when the block is not typography. Either error
    // is logged and execution stops with the blocks and focus untouched.
    val typographyBlock = try {
      blocks.findBlockById(blockId) as TypographyBlock
    } catch (t: Throwable) {
      Timber.i(Editor::class.simpleName ?: "")
      Timber.d(t)
      null
    } ?: return

    val listBlock = ListBlock(
      id = typographyBlock.id,
      type = ListBlock.Type.UL,
      items = listOf("")
    ).also {
      blocks.replaceBlock(blockId, it)
      blocks.setFocusState(it.toFocusState())
    }
  }

}
