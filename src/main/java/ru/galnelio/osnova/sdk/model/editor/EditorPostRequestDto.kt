/*
 * Defines a serializable post request whose content blocks are nested inside an entry object, with
 * several keys renamed to snake_case.
 */
package ru.galnelio.osnova.sdk.model.editor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.blocks.BlockDto

/**
 * Under default Json settings, properties still equal to their defaults are left out of the
 * output, and repostId keeps its camelCase key.
 */
@Serializable
data class EditorPostRequestDto(
    val id: Long? = null,
    val title: String,
    @SerialName("user_id") val userId: Long,
    @SerialName("subsite_id") val subsiteId: Long,
    val type: Int = 1,
    @SerialName("is_published") val isPublished: Boolean = false,
    @SerialName("is_adult") val isAdult: Boolean,
    @SerialName("is_nsfw") val isNsfw: Boolean = false,
    val entry: PostDto,
    @SerialName("is_enabled_likes") val isEnabledLikes: Boolean = true,
    @SerialName("is_enabled_comments") val isEnabledComments: Boolean = true,
    val repostId: Long? = null,
) {

    /**
     * Wraps the block list so entry serializes as an object with a blocks key, not a bare array.
     */
    @Serializable
    data class PostDto(
        val blocks: List<BlockDto>
    )
}
