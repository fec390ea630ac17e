/*
 * Models the editor screen as loading or editing, and editing carries a single mode defaulting to
 * NONE.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

sealed interface EditorState {
    data object Loading : EditorState

    data class Edit(val mode: Mode = Mode.NONE) : EditorState {
        enum class Mode {
            DRAG_BLOCKS,
            VERSION_HISTORY,
            NONE
        }
    }
}
