/*
 * Emits a ShowRemoveBlockDialog action carrying the block id, the quiz removal string and the
 * General type.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.R

suspend fun EditorViewModel.onRemoveQuizClicked(id: String) = actionState.emit(EditorViewModel.Action.ShowRemoveBlockDialog(id, R.string.editor_remove_quiz, EditorViewModel.Action.ShowRemoveBlockDialog.BlockType.General))
