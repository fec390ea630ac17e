/*
 * Emits one ShowError action with the supplied error type into the view model's action state.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType

internal class AudioSizeExceptionCoroutine constructor(
    private val viewModel: EditorViewModel,
    private val errorType: ErrorType,
) {

    suspend fun run() {
        viewModel._actionState.emit(EditorViewModel.Action.ShowError(errorType))
    }
}
