/*
 * A topic the editor offers, with its id, its label and an optional image URL.
 */
package ru.galnelio.core_model.editor

data class EditorTopicModel(
    val id: Long,
    val label: String,
    val imageUrl: String?,
)
