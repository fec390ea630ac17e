/*
 * Decodes a page of Tenor GIF results plus its required next string.
 */
package ru.galnelio.osnova.sdk.model.gif

import kotlinx.serialization.Serializable

@Serializable
data class TenorGifResponseDto(
    val results: List<TenorGifItemDto>,
    val next: String
)
