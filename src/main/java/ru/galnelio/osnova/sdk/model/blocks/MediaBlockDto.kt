/*
 * Serializable media post block made of a list of items, each pairing a title string with an
 * AndropovDto image.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.attach.AndropovDto

@Serializable
data class MediaBlockDto(
    val items: List<MediaItemBlockDto>
) : PostBlockDto {
    @Serializable
    data class MediaItemBlockDto(
        val title: String,
        val image: AndropovDto
    )
}
