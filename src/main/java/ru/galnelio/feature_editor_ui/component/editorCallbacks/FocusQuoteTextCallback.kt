/*
 * Moves editor focus to the text part of the quote block with the given id, through the blocks
 * delegate's editor.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.post.focusState.QuoteFocusBlockState

internal class FocusQuoteTextCallback(private val viewModel: EditorViewModel) : (String) -> Unit {

    override fun invoke(id: String) {
        viewModel.blocksUiDelegate.editor.focusBlock(
            QuoteFocusBlockState.Text(id)
        )
    }
}
