/*
 * Serializable payload whose three fields all default to null, so callers may omit any of them.
 */
package ru.galnelio.osnova.sdk.model.analytics

import kotlinx.serialization.Serializable

@Serializable
data class HitRequestAnalyticsDto(
    val user: String? = null,
    val postId: Long? = null,
    val statGroup: String? = null
)
