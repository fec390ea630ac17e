/*
 * Holds post data decoded by kotlinx.serialization, with nested user, topic and block DTOs; JSON
 * keys match property names except original_id and subsite.
 */
package ru.galnelio.osnova.sdk.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.blocks.BlockDto

/**
 * Properties with defaults may be missing from the input, but originalId, date, title and author
 * must be present or decoding fails.
 */
@Serializable
data class EmbedPostDto(

    // ID
    @SerialName("original_id")
    val originalId: Long,

    val date: Long,

    // Заголовок поста
    val title: String,

    // Автор поста
    val author: UserDto,

    // Топик, в котором опубликован пост
    @SerialName("subsite") val topic: TopicDto? = null,

    val isEditorial: Boolean = false,

    val blocks: List<BlockDto> = listOf(),
    val isNotAvailable: Boolean = false

)
