/*
 * Models what the tools area shows: pinned and common tool lists, version-history mode, or nothing
 * at all.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.post.tool.EditorTool

sealed interface EditorToolsState {
    data class Default(
        val pinnedTools: ImmutableList<EditorTool>,
        val commonTools: ImmutableList<EditorTool>,
    ) : EditorToolsState

    data object VersionHistory : EditorToolsState

    data object Empty : EditorToolsState
}
