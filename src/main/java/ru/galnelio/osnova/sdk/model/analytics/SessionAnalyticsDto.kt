/*
 * Serializable payload carrying a single required session identifier string, with no default.
 */
package ru.galnelio.osnova.sdk.model.analytics

import kotlinx.serialization.Serializable

@Serializable
data class SessionAnalyticsDto(
    val sessionId: String
)
