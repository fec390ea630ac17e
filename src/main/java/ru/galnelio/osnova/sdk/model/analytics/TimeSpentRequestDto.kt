/*
 * Serializable payload with three required fields and no defaults: string id and type plus a Long
 * total.
 */
package ru.galnelio.osnova.sdk.model.analytics

import kotlinx.serialization.Serializable

@Serializable
data class TimeSpentRequestDto(
    val id: String,
    val type: String,
    val totalMs: Long
)
