/*
 * Describes one serializable feed item: a type string, optional ranking metadata and an undecoded
 * JSON payload, plus a nested news-list shape.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ConsolidatedItem(
    var type: String = "",
    val meta: Meta? = null,
    var data: JsonElement? = null,
) {

    @Serializable
    data class News(val news: List<EntryV2>, val lastId: Int)

    /**
     * Every field defaults to null, so JSON lacking any of these keys still decodes.
     */
    @Serializable
    data class Meta(
        val statGroup: String? = null,
        val popularComment: PopularCommentDto? = null,
        val rank: Int? = null,
        val prevRank: Int? = null,
    )

}
