/*
 * Editor tool that defaults to a fresh random UUID id and the inactive state.
 */
package ru.galnelio.feature_editor_ui.post.tool

import java.util.UUID

data class DragTool (
    override val id: String = UUID.randomUUID().toString(),
    override val state: ToolState = ToolState.INACTIVE
) : EditorTool
