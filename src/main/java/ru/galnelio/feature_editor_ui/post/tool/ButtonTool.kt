/*
 * Editor tool state whose id defaults to a random UUID and whose state defaults to inactive.
 */
package ru.galnelio.feature_editor_ui.post.tool

import java.util.UUID

data class ButtonTool(
    override val id: String = UUID.randomUUID().toString(),
    override val state: ToolState = ToolState.INACTIVE,
) : EditorTool
