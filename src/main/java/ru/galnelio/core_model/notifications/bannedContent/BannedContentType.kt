/*
 * Maps the keys post and comment to banned content types, and fromKey returns null for any other
 * key.
 */
package ru.galnelio.core_model.notifications.bannedContent

enum class BannedContentType(
    val key: String
) {
    POST("post"),
    COMMENT("comment");

    companion object {
        fun fromKey(key: String): BannedContentType? {
            return entries.find { it.key == key }
        }
    }
}
