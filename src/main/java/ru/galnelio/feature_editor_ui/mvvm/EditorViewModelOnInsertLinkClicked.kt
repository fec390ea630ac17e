/*
 * Emits the InsertLink action on actionState for its collectors to handle.
 */
package ru.galnelio.feature_editor_ui.mvvm

suspend fun EditorViewModel.onInsertLinkClicked() = actionState.emit(EditorViewModel.Action.InsertLink)
