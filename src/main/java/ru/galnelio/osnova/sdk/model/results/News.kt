/*
 * Serializable page of EntryV2 items plus lastId, both required when decoding.
 */
package ru.galnelio.osnova.sdk.model.results

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.EntryV2

@Serializable
data class News(
    val news: List<EntryV2>,
    val lastId: Long
)
