/*
 * Enumerates notification and push setting kinds, each identified by its constant name, with a
 * null-safe lookup from that name back to the constant.
 */
package ru.galnelio.osnova.mvvm.preference.notifications.models

enum class NotificationEntityType {
    NOTIFICATION_SUMMARY_TITLE,
    COMMENT_REPLY,
    VOTE,
    COMMENT_ADDED,
    MENTION,
    SUBSCRIBERS,
    PUSH_SUMMARY_TITLE,
    NEWS_ENABLED,
    COMMENT_REPLY_PUSH,
    MENTION_PUSH,
    VOTE_PUSH,
    COMMENT_PUSH,
    NEW_POSTS_PUSH,
    MESSENGER_PUSH;

    /**
     * Equals the constant name, so findByName(x.value) always returns x.
     */
    val value: String
        get() = name

    companion object {
        /**
         * Compares case-sensitively with each constant name and returns null on no match, where
         * valueOf would throw.
         */
        fun findByName(string: String): NotificationEntityType? {
            for (entityType in values()) {
                if (entityType.name == string) return entityType
            }
            return null
        }
    }
}
