/*
 * Holds a search response for both kotlinx and Java serialization: an optional message and
 * optional content, which groups matched subsites into three lists beside content entries and a
 * lastId.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

@Serializable
open class SearchV2Result : java.io.Serializable {
    var result: SearchResultContent? = null
    var message: String? = null

    @Serializable
    data class SearchResultContent(
        var subsites: SearchResultContentSubsites? = null,
        var contents: List<EntryV2> = emptyList(),
        var lastId: Int? = null
    )

    @Serializable
    data class SearchResultContentSubsites(
        var users: List<SubsiteV2> = emptyList(),
        var sections: List<SubsiteV2> = emptyList(),
        var companies: List<SubsiteV2> = emptyList()
    )
}
