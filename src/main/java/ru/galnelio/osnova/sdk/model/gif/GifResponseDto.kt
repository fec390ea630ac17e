/*
 * Decodes a list of GIF items plus an optional cursor, which is null when absent.
 */
package ru.galnelio.osnova.sdk.model.gif

import kotlinx.serialization.Serializable

@Serializable
data class GifResponseDto(
    val items: List<GifItemDto>,
    val cursor: String? = null
)
