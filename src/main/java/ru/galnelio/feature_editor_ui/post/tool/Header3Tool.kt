/*
 * Editor tool state; each default-built instance gets a fresh random UUID and starts inactive.
 */
package ru.galnelio.feature_editor_ui.post.tool

import java.util.UUID

data class Header3Tool(
    override val id: String = UUID.randomUUID().toString(),
    override val state: ToolState = ToolState.INACTIVE
) : EditorTool
