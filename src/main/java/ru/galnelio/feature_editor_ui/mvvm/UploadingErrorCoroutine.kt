/*
 * Emits one ShowError action into the view model's action state, always with the Undefined error
 * type.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType

internal class UploadingErrorCoroutine constructor(
    private val viewModel: EditorViewModel,
) {

    suspend fun run() {
        viewModel._actionState.emit(EditorViewModel.Action.ShowError(ErrorType.Undefined))
    }
}
