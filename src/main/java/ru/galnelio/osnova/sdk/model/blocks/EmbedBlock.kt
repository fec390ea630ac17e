/*
 * Models an embed block read from JSON, with the embed nested under the key osnovaEmbed.
 */
package ru.galnelio.osnova.sdk.model.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.EmbedEntry

@Serializable
data class EmbedBlock(
    @SerialName("osnovaEmbed")
    val embed: EmbedConsolidatedItem
) {

    /**
     * The payload is parsed into a typed EmbedEntry.
     */
    @Serializable
    data class EmbedConsolidatedItem (
        val type: String,
        val data: EmbedEntry
    )
}
