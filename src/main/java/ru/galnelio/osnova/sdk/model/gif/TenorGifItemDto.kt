/*
 * Decodes one Tenor GIF result via kotlinx.serialization into an id and two required renditions,
 * full-size and tiny.
 */
package ru.galnelio.osnova.sdk.model.gif

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TenorGifItemDto(
    val id: String,
    @SerialName("media_formats") val mediaFormats: MediaFormats
) {

    @Serializable
    data class MediaFormats(
        val gif: Format,
        @SerialName("tinygif") val tinyGif: Format
    ) {
        /**
         * Each rendition keeps its URL and the raw integer list from the dims key.
         */
        @Serializable
        data class Format(
            val url: String,
            @SerialName("dims") val dimensions: List<Int>
        )
    }
}
