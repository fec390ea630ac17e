/*
 * Boolean shortcuts over the edit mode.
 */
package ru.galnelio.feature_editor_ui.ktx

import ru.galnelio.feature_editor_ui.mvvm.model.EditorState

/**
 * Returns true only when the mode is NONE.
 */
fun EditorState.Edit.Mode.isEdit() = this == EditorState.Edit.Mode.NONE
fun EditorState.Edit.Mode.isDragBlocks() = this == EditorState.Edit.Mode.DRAG_BLOCKS
