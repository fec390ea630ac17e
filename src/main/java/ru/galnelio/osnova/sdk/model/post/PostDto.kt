package ru.galnelio.osnova.sdk.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.galnelio.osnova.sdk.model.blocks.BlockDto

/**
 * Пост
 */
@Serializable
data class PostDto(
    val id: Long,
    val date: Long,
    val title: String,
    val author: UserDto,
    @SerialName("subsite")
    val topic: TopicDto? = null,
    val isEditorial: Boolean = false,
    val isNotAvailable: Boolean = false,
    val blocks: List<BlockDto> = emptyList()
)
