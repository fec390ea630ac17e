/*
 * Leaves version history by setting the edit mode back to NONE.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

fun EditorViewModel.onCloseVersionHistoryMode() {
    editModeState.value = EditorState.Edit.Mode.NONE
}
