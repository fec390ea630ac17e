/*
 * Suspends until actionState accepts a ShowError action wrapping the given error type.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType

internal suspend fun EditorViewModel.emitShowError(type: ErrorType) {
    actionState.emit(EditorViewModel.Action.ShowError(type))
}
