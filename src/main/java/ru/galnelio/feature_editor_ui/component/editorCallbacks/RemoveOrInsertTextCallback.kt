/*
 * Reacts to a request for a block by either focusing an empty text block that follows the focused
 * one, or inserting an empty text block after the given id.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock

internal class RemoveOrInsertTextCallback(private val viewModel: EditorViewModel) : (String) -> Unit {

    override fun invoke(id: String) {
        val editor = viewModel.blocksUiDelegate.editor

        // Null when nothing is focused.
        val focusedBlockIdx = editor.blocks.focusState?.focusId
            ?.let { focusedId -> editor.blocks.indexOfFirst { it.id == focusedId } }

        // With the focused block at index 2, index 3 is read. With no focus, index -1 is read,
        // which getOrNull turns into null, so a block is inserted.
        val nextBlock = editor.postBlocks.value.getOrNull(
            index = focusedBlockIdx?.plus(1) ?: -1
        )

        // An empty text block right after the focused one is reused instead of inserting a new one
        if (nextBlock is TypographyBlock && nextBlock.html.isBlank()) {
            editor.focusBlock(nextBlock.toDefaultFocusState())
        } else {
            editor.insertTextAfter(id, "")
        }
    }
}
