package ru.galnelio.osnova.delegate.postActions.model

/**
 * The post whose removal waits for the user's answer in the warning dialog.
 */
data class RemovePostWarningData(
    val postId: Int
)
