/*
 * Contract for reporting how much of a feed item, identified by content id, feed and index, is
 * visible.
 */
package ru.galnelio.feature_analytics

interface FeedAnalyticsDelegate {
    fun onHitStateChanged(hit: Hit, state: State)

    data class Hit(
        val contentId: Long,
        val feed: AnalyticsManager.FeedType,
        val index: Int
    )

    data class State(
        val percentage: Int
    )
}
