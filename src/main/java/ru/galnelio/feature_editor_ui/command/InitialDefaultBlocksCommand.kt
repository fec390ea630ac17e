/*
 * Appends an empty title block and then an empty typography block after any existing blocks, and
 * focuses the title.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.TitleBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState

class InitialDefaultBlocksCommand(
  private val blocks: PostBlocks
) : Command {

  override fun execute() {
    TitleBlock(
      text = ""
    ).also { titleBlock ->
      val index = blocks.blockCount()

      blocks.insertBlock(titleBlock, index)

      TypographyBlock(
        html = ""
      ).also {
        blocks.insertBlock(it, index + 1)
      }

      // Focus is set after both inserts, so the title is already in the list when the focus change
      // is seen.
      blocks.setFocusState(titleBlock.toDefaultFocusState())
    }
  }

}
