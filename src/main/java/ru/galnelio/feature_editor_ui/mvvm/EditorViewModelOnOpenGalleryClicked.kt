/*
 * Emits the PickMedia action on actionState for its collectors to handle.
 */
package ru.galnelio.feature_editor_ui.mvvm

suspend fun EditorViewModel.onOpenGalleryClicked() = actionState.emit(EditorViewModel.Action.PickMedia)
