/*
 * Extends Tool with one requirement: every editor tool reports its ToolState through getState.
 */
package ru.galnelio.feature_editor_ui.post.tool;

import ru.galnelio.feature_editor.Tool;

public interface EditorTool extends Tool {

  public ToolState getState();
}
