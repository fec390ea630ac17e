/*
 * Maps a loading flag and an edit mode to a state, and loading wins over the mode.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

internal fun toEditorState(loading: Boolean, mode: EditorState.Edit.Mode): EditorState = if (loading) EditorState.Loading else EditorState.Edit(mode)
