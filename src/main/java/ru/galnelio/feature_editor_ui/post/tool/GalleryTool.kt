/*
 * Editor tool state; copy() keeps the id, so a state change leaves its identity intact.
 */
package ru.galnelio.feature_editor_ui.post.tool

import java.util.UUID

data class GalleryTool(
    override val id: String = UUID.randomUUID().toString(),
    override val state: ToolState = ToolState.INACTIVE
) : EditorTool
