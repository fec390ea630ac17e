/*
 * Pairs a comment id with its pinned flag, which is read from the is_pinned key.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentPin(
    val id: Int = 0,
    @SerialName("is_pinned")
    val isPinned: Boolean = false
)
