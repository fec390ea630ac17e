/*
 * Serializable count of opens for an id and date, where only the title may be omitted.
 */
package ru.galnelio.osnova.sdk.model.statistics

import kotlinx.serialization.Serializable

@Serializable
data class TopOpensDto(
    val id: Long,
    val title: String? = null,
    val date: Long,
    val opens: Int
)
