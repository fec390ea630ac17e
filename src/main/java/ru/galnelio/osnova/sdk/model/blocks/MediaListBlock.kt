/*
 * Serializable media list block: entries plus background and border flags read from snake_case
 * JSON keys.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.Attach

@Serializable
data class MediaListBlock(
        val items: List<MediaBlock> = emptyList(),
        @SerialName("with_background")
        val withBackground: Boolean = false,
        @SerialName("with_border")
        val withBorder: Boolean = false
) {

    /**
     * Only image lacks a default, so each entry's JSON must carry it.
     */
    @Serializable
    data class MediaBlock(
            val title: String = "",
            val image: Attach
    )
}
