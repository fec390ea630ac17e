/*
 * Holds the current referrer type and lets callers replace it through update, and each Type
 * carries a string source name. @Keep asks build shrinking to retain the interface.
 */
package ru.galnelio.feature_analytics

import androidx.annotation.Keep

@Keep
interface Referrer {
    enum class Type(val source: String) {
        NONE("none"),
        POPULAR("popular"),
        NEW("new"),
        MY("my"),
        SUBSITE("subsite"),
        BOOKMARKS("bookmarks"),
        HASHTAG("hashtag"),
        NEWS("news"),
        DISCOVERY("discovery"),
        POST("post"),
        REPOSTS("reposts"),
        NOTIFICATIONS("notifications")
    }

    val current: Type
    fun update(type: Type)
}
