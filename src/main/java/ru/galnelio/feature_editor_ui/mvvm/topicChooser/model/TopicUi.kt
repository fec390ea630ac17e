/*
 * Holds one topic row for the chooser along with whether it is selected, and imageUrl is nullable.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser.model

data class TopicUi(
    val id: Long,
    val label: String,
    val isSelected: Boolean,
    val imageUrl: String?
)
