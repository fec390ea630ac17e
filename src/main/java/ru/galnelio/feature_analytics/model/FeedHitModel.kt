/*
 * Data record of one feed hit; statGroup and hitId may be null.
 */
package ru.galnelio.feature_analytics.model

data class FeedHitModel(
    val feed: String,
    val index: Int,
    val contentId: Long,
    val statGroup: String?,
    val hitId: String?
)
