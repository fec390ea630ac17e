/*
 * Asks the view to confirm removing a person block; the dialog is tagged with the General block
 * type.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.R

suspend fun EditorViewModel.onRemovePersonBlockClicked(id: String) {
    actionState.emit(
        EditorViewModel.Action.ShowRemoveBlockDialog(
            blockId = id,
            textResId = R.string.remove_person_block_message,
            blockType = EditorViewModel.Action.ShowRemoveBlockDialog.BlockType.General
        )
    )
}
