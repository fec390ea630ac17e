/*
 * Turns a block id into a default focus request on the editor held by the view model's blocks
 * delegate.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor.block.focusState.DefaultFocusBlockState
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel

internal class FocusDefaultBlockCallback(private val viewModel: EditorViewModel) : (String) -> Unit {

    override fun invoke(id: String) {
        viewModel.blocksUiDelegate.editor.focusBlock(
            DefaultFocusBlockState(id)
        )
    }
}
