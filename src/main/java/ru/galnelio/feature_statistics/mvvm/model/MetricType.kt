/*
 * Maps string metric keys to a closed set of metric kinds, each with a graph colour style and an
 * order value; a key that isn't known becomes an Other that keeps the raw key. Private
 * constructors make each companion value the only instance of its kind, so these kinds compare by
 * identity.
 */
package ru.galnelio.feature_statistics.mvvm.model

sealed class MetricType(
    val key: String,
    val style: GraphStyleType,
    val order: Int
) {

    class PostOpens private constructor() : MetricType(POST_OPENS, GraphStyleType.GREEN, order = 0) {
        companion object {
            val postOpens = PostOpens()
        }
    }

    class Subscribers private constructor() : MetricType(SUBSCRIBERS, GraphStyleType.BLUE, order = 1) {
        companion object {
            val subscribers = Subscribers()
        }
    }

    class FeedHits private constructor() : MetricType(FEED_HITS, GraphStyleType.PINK, order = 2) {
        companion object {
            val feedHits = FeedHits()
        }
    }

    class PostHits private constructor() : MetricType(POST_HITS, GraphStyleType.GREEN, order = 1) {
        companion object {
            val postHits = PostHits()
        }
    }

    /**
     * Order values repeat: PostViews and PostOpens share 0, and PostHits and Subscribers share 1.
     */
    class PostViews private constructor() : MetricType(POST_VIEWS, GraphStyleType.RED, order = 0) {
        companion object {
            val postViews = PostViews()
        }
    }

    /**
     * Other is a data class, so two Others with the same key are equal; every Other uses GREEN and
     * order 3.
     */
    data class Other(
        private val type: String
    ) : MetricType(type, GraphStyleType.GREEN, order = 3)

    companion object {
        private const val POST_OPENS = "post_opens"
        private const val SUBSCRIBERS = "subscribers"
        private const val FEED_HITS = "feed_hits"
        private const val POST_VIEWS = "views"
        private const val POST_HITS = "hits"

        /**
         * Matching is exact and case-sensitive: "views" gives PostViews.postViews, but "Views"
         * gives Other("Views").
         */
        fun fromValue(value: String): MetricType = when (value) {
            POST_OPENS -> PostOpens.postOpens
            SUBSCRIBERS -> Subscribers.subscribers
            FEED_HITS -> FeedHits.feedHits
            POST_VIEWS -> PostViews.postViews
            POST_HITS -> PostHits.postHits
            else -> Other(value)
        }
    }
}
