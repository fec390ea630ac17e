package ru.galnelio.feature_analytics

import android.app.Activity
import android.os.Bundle

import ru.galnelio.feature_analytics.model.FeedHitModel

interface AnalyticsManager {
    /**
     * typeName, not the constant name, is the string value, so renaming a constant keeps it.
     */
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

    /**
     * additionalEventBundle is optional; null means only the event name is passed.
     */
    fun logEvent(eventName: String, additionalEventBundle: Bundle? = null)
    fun trackScreen(activity: Activity, screenName: String)
    val referrer: Referrer
    fun logAnalyticsEvent(event: AnalyticsEvent, additionalEventBundle: Bundle? = null)
    fun logPostView(postId: Long)

    fun logFeedHits(hits: List<FeedHitModel>)

    @Deprecated("")
    companion object
}
