/*
 * Serializable model of a repost: a type string plus nested data about the original item, whose
 * title and author may be absent.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class RepostDto(
    val type: String,
    val data: Data
) {
    @kotlinx.serialization.Serializable
    data class Data(
        @SerialName("original_id")
        val originalId: Int,
        val isNotAvailable: Boolean,
        val title: String? = null,
        val author: Author? = null
    ) {
        @kotlinx.serialization.Serializable
        data class Author(
            val name: String? = null
        )
    }
}
