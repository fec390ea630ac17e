/*
 * Serializable comment record with id and text; its nested author holds only an optional avatar,
 * which may be missing from the JSON.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class PopularCommentDto(
    val id: Long,
    val author: AuthorDto,
    val text: String
) {
    @Serializable
    data class AuthorDto(
        val avatar: Attach? = null
    )
}
