/*
 * Describes an editor post for kotlinx.serialization, with content blocks nested under entry and
 * repost data kept as raw JSON.
 */
package ru.galnelio.osnova.sdk.model.editor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import ru.galnelio.osnova.sdk.model.blocks.BlockDto

/**
 * userId and subsiteId have no defaults, so decoding fails when either is missing; absent flags
 * decode as false and other fields as null.
 */
@Serializable
data class EditorPostDto(
    val id: Long? = null,

    val title: String? = null,

    @SerialName("user_id")
    val userId: Long,

    @SerialName("subsite_id")
    val subsiteId: Long,

    @SerialName("is_published")
    val isPublished: Boolean = false,

    @SerialName("is_adult")
    val isAdult: Boolean = false,

    @SerialName("is_nsfw")
    val isNsfw: Boolean = false,

    // Block data
    val entry: PostDto? = null,

    val url: String? = null,

    val repostData: RepostDataDto? = null,

    val currentVersionId: Long? = null,

    ) {
    @Serializable
    data class PostDto(
        val blocks: List<BlockDto>
    )

    /**
     * Holding data as JsonElement accepts any JSON shape and leaves it undecoded.
     */
    @Serializable
    data class RepostDataDto(
        val data: JsonElement
    )
}
