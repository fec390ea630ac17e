package ru.galnelio.feature_editor_ui.ktx

import kotlin.reflect.KClass

import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsState
import ru.galnelio.feature_editor_ui.post.tool.EditorTool

/**
 * Non-Default states have no tools; on a match, pinned tools win over common ones.
 */
fun EditorToolsState.findTool(clazz: KClass<out EditorTool>): EditorTool? {
    if (this !is EditorToolsState.Default) return null
    return (pinnedTools + commonTools).find { clazz.isInstance(it) }
}
