/*
 * Post block carrying a title and an AndropovDto video, serialized with kotlinx.serialization.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class VideoBlockDto(
    val title: String,
    val video: AndropovDto
) : PostBlockDto
