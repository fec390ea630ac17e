/*
 * Declares the analytics entry points: logging named or typed events with an optional extra
 * Bundle, exposing the referrer, and sending a share hit by id. FeedType gives each feed kind a
 * string name.
 */
package ru.galnelio.feature_analytics

import android.os.Bundle

interface AnalyticsManager {
    enum class FeedType(val typeName: String) {
        UNDEFINED("undefined"),
        FEED_POPULAR("popular"),
        FEED_NEW("new"),
        FEED_MY("my"),
        USER_BLOG("user_blog"),
        SUBSITE("subsite"),
        DISCOVERY("discovery"),
        POST_AFTER("post_after")
    }

    fun logEvent(eventName: String, additionalEventBundle: Bundle? = null)
    val referrer: Referrer
    fun logAnalyticsEvent(event: AnalyticsEvent, additionalEventBundle: Bundle? = null)
    fun sendShareHit(shareHitId: Long)

    @Deprecated("")
    companion object
}
