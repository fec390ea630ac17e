/*
 * Opens the person editor for one block: finds the PersonBlock by id among the post editor's
 * blocks, sends it through the person cross-screen repository, then emits EditPerson.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel.Action
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenParam
import ru.galnelio.feature_editor_ui.post.block.PersonBlock

internal class OnEditPersonBlockClickedLaunch(
    private val viewModel: EditorViewModel,
    private val blockId: String
) {
    suspend operator fun invoke() {
        val blocks = viewModel.postEditor.blocks
        // A failed lookup is logged and swallowed, so nothing is sent or emitted.
        runCatching {
            blocks.findBlock<PersonBlock>(blockId)
        }.onFailure { Editor::class.log().d(it) }.getOrNull()?.let {
            viewModel.personCrossScreenRepository.send(EditPersonScreenParam.Edit(it))
            viewModel.actionState.emit(Action.EditPerson)
        }
    }
}
