/*
 * Models one serializable GIF entry with its pixel size, last-use timestamp and an AndropovDto.
 */
package ru.galnelio.osnova.sdk.model.gif

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

/**
 * The JSON key leonardoUuid fills uuid, and a missing tenorId decodes as null.
 */
@Serializable
data class GifItemDto(
    @SerialName("leonardoUuid")
    val uuid: String,
    val tenorId: String? = null,
    val width: Int,
    val height: Int,
    val dateLastUsedTimestamp: Long,
    val andropov: AndropovDto
)
