/*
 * Opens the button editor for one block: finds the ButtonBlock by id among the post editor's
 * blocks, sends it through the button cross-screen repository, then emits EditButton.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel.Action
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenParam
import ru.galnelio.feature_editor_ui.post.block.ButtonBlock

internal class OnEditButtonClickedLaunch(
    private val viewModel: EditorViewModel,
    private val blockId: String
) {
    suspend operator fun invoke() {
        val blocks = viewModel.postEditor.blocks
        // A failed lookup is logged and swallowed, so nothing is sent or emitted.
        runCatching {
            blocks.findBlock<ButtonBlock>(blockId)
        }.onFailure { Editor::class.log().d(it) }.getOrNull()?.let {
            viewModel.buttonCrossScreenRepository.send(EditButtonScreenParam.Edit(it))
            viewModel.actionState.emit(Action.EditButton)
        }
    }
}
