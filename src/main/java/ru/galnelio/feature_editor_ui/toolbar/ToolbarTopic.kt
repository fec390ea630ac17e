/*
 * Topic data the toolbar shows: id, optional image URL and label.
 */
package ru.galnelio.feature_editor_ui.toolbar

data class ToolbarTopic(
    val id: Long,
    val imageUrl: String?,
    val label: String
)
