/*
 * Three no-argument handlers for drag-handle clicks, adult-flag toggles and version-history
 * requests.
 */
package ru.galnelio.feature_editor_ui.mvvm.model

data class EditorContextualMenuCallbacks(
    val onDragHandleClicked: () -> Unit,
    val onToggleIsAdultClicked: () -> Unit,
    val onVersionHistoryClicked: () -> Unit
)
