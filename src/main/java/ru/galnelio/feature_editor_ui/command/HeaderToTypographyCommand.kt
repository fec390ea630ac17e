/*
 * Replaces the header block with the given id by a typography block that keeps the id and takes
 * the header text as its html.
 */
package ru.galnelio.feature_editor_ui.command

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor.command.Command
import ru.galnelio.feature_editor_ui.post.PostBlocks
import ru.galnelio.feature_editor_ui.post.block.HeaderBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import timber.log.Timber

class HeaderToTypographyCommand(
  private val blockId: String,
  private val blocks: PostBlocks
) : Command {

  override fun execute() {
    // A null result or a block that is not a header makes the cast throw. The error is logged and
    // the command exits without changes.
    val block = try {
      blocks.findBlockById(blockId) as HeaderBlock
    } catch (t: Throwable) {
      Timber.i(Editor::class.simpleName ?: "")
      Timber.d(t)
      null
    } ?: return

    val typographyBlock = TypographyBlock(
      html = block.text,
      id = block.id
    ).also {
      // Focus is not set here, so focusState keeps whatever it held before.
      blocks.replaceBlock(blockId, it)
    }
  }

}
