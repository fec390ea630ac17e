/*
 * Describes the toolbar as dragging, version history, or an editor bar holding an optional user
 * and topic and an idle, ready or loading button.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

import ru.galnelio.feature_editor_ui.toolbar.ToolbarTopic
import ru.galnelio.feature_editor_ui.toolbar.ToolbarUser

sealed interface ToolbarState {
    data object Dragging : ToolbarState
    data object VersionHistory : ToolbarState

    data class Editor(
        val user: ToolbarUser?,
        val topic: ToolbarTopic?,
        val buttonState: ButtonState
    ) : ToolbarState {
        enum class ButtonState { IDLE, READY, LOADING }

        companion object
    }
}
