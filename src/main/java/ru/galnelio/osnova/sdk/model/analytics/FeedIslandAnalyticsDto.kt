/*
 * Serializable analytics record for one feed content item.
 */
package ru.galnelio.osnova.sdk.model.analytics

import kotlinx.serialization.Serializable

/**
 * Only viewId and contentId are required; every other field defaults to null.
 */
@Serializable
data class FeedIslandAnalyticsDto(
    val viewId: String,
    val referer: String? = null,
    val index: Int? = null,
    val contentId: Long,
    val statGroup: String? = null,
    val hitId: String? = null,
    val slotType: String? = null,
    val contentDisplayType: String? = null
)
