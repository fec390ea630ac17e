/*
 * Reports a media error by emitting a ShowError action that carries the error type given at
 * construction.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType

public class OnMediaExceptionBlock(
  private val model: EditorViewModel,
  private val type: ErrorType,
) {
  public suspend fun execute() {
    model.actionState.emit(EditorViewModel.Action.ShowError(type))
  }
}
