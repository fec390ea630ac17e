/*
 * Emits the PickAudio action on actionState for its collectors to handle.
 */
package ru.galnelio.feature_editor_ui.mvvm

suspend fun EditorViewModel.onOpenAudioGalleryClicked() = actionState.emit(EditorViewModel.Action.PickAudio)
