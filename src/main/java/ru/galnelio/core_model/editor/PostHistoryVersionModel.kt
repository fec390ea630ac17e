package ru.galnelio.core_model.editor

/**
 * One saved version of a post: its id and when it was created.
 */
data class PostHistoryVersionModel(
    val id: Long,
    val timeStamp: Long
)
