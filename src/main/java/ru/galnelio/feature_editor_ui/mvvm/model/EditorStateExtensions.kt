/*
 * Returns the editing state's tools, or null while loading or when empty.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

fun EditorState.toToolsState(): EditorToolsState? = when (this) {
    is EditorState.Edit -> toolsState.takeIf { !it.isEmpty() }
    is EditorState.Loading -> null
}
