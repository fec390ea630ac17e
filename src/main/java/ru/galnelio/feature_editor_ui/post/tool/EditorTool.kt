/*
 * A sealed subtype of Tool; each implementation also exposes its ToolState.
 */
package ru.galnelio.feature_editor_ui.post.tool

import ru.galnelio.feature_editor.Tool

sealed interface EditorTool : Tool {

  val state: ToolState
}
