/*
 * Editor tool data class whose id, unless passed in, comes from a new MiscUtils.newUuidString
 * call, with state INACTIVE by default.
 */
package ru.galnelio.feature_editor_ui.post.tool

import unnamed.MiscUtils

data class TypographyTool(
    override val id: String = MiscUtils.newUuidString("toString(...)"),
    override val state: ToolState = ToolState.INACTIVE,
) : EditorTool
