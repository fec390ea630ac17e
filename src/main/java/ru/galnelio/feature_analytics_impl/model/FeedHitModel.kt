/*
 * Holds a feed string plus numeric index and content id.
 */
package ru.galnelio.feature_analytics_impl.model

internal data class FeedHitModel(
    val feed: String,
    val index: Number,
    val contentId: Number
)
