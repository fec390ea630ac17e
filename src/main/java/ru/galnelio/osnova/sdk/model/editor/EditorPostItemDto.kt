/*
 * Pairs a post, read from the JSON key "entry", with an editor that is null when absent.
 */
package ru.galnelio.osnova.sdk.model.editor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditorPostItemDto(
    @SerialName("entry")
    val post: EditorPostDto,
    val editor: EditorDto? = null,
)
