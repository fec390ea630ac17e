/*
 * Serializable record pairing a hit id with a session id, both required.
 */
package ru.galnelio.osnova.sdk.model.analytics

import kotlinx.serialization.Serializable

@Serializable
data class HitAnalyticsDto(
    val hitId: String,
    val sessionId: String
)
