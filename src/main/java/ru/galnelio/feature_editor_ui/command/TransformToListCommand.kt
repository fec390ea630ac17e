/*
 * Replaces the block with the given id by an empty list of the chosen type and focuses that list.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.ktx.toFocusState

class TransformToListCommand(
  private val blockId: String,
  private val blocks: PostBlocks,
  private val type: ListBlock.Type
) : Command {

  override fun execute() {
    // The current block is not looked up, so its kind is not checked and its content is discarded;
    // only the id carries over. The list starts with one empty item.
    val listBlock = ListBlock(
      id = blockId,
      type = type,
      items = listOf("")
    ).also {
      blocks.replaceBlock(blockId, it)
      blocks.setFocusState(it.toFocusState())
    }
  }

}
