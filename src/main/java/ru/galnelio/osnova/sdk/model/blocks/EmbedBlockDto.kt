/*
 * Embed block implementing PostBlockDto, which nests its embed under the JSON key osnovaEmbed.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class EmbedBlockDto (
    @SerialName("osnovaEmbed")
    val embed: Item
) : PostBlockDto {
    /**
     * Data stays a raw JsonElement, so a payload of any shape passes through unparsed; a missing
     * type decodes as osnovaEmbed.
     */
    @Serializable
    data class Item(
        val type: String = "osnovaEmbed",
        val data: JsonElement
    )

    @Serializable
    data class ReferenceData(
        @SerialName("original_id")
        val originalId: Long
    )
}
