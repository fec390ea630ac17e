/*
 * Asks the view to show a confirmation dialog for removing a media block, carrying the block id
 * and message resource.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.R

suspend fun EditorViewModel.onRemoveMediaBlockClicked(id: String) {
    actionState.emit(
        EditorViewModel.Action.ShowRemoveBlockDialog(
            blockId = id,
            textResId = R.string.remove_media_block_message,
            blockType = EditorViewModel.Action.ShowRemoveBlockDialog.BlockType.Media
        )
    )
}
