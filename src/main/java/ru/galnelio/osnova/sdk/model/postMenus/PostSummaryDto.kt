/*
 * Serializable post summary whose summaryContent wraps a list of blocks in a nested Data object.
 */
package ru.galnelio.osnova.sdk.model.postMenus

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.blocks.BlockDto

@Serializable
data class PostSummaryDto(
    val summaryContent: Data
 ) {
    @Serializable
    data class Data(
        val blocks: List<BlockDto>
    )
}
