/*
 * Editor tool state; default construction draws a new UUID, so two such instances never compare
 * equal.
 */
package ru.galnelio.feature_editor_ui.post.tool

import java.util.UUID

data class PersonTool(
    override val id: String = UUID.randomUUID().toString(),
    override val state: ToolState = ToolState.INACTIVE
) : EditorTool
