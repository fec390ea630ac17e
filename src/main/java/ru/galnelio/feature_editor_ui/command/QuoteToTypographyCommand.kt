/*
 * Converts the quote block with the given id into a typography block with the same html and id,
 * and then applies that block's default focus.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.QuoteBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState
import timber.log.Timber

class QuoteToTypographyCommand(
  private val blockId: String,
  private val blocks: PostBlocks
) : Command {

  override fun execute() {
    // A missing id or a block that is not a quote makes the cast throw. The error is logged and
    // the command returns without replacing anything or changing focus.
    val block = try {
      blocks.findBlockById(blockId) as QuoteBlock
    } catch (t: Throwable) {
      Timber.i(Editor::class.simpleName ?: "")
      Timber.d(t)
      null
    } ?: return

    val typographyBlock = TypographyBlock(
      html = block.html,
      id = block.id
    ).also {
      blocks.replaceBlock(blockId, it)
      blocks.setFocusState(it.toDefaultFocusState())
    }
  }

}
