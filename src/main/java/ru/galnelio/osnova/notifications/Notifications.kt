/*
 * Declares an abstract contract for notification settings and topic subscriptions, with every
 * operation left to subclasses. Flag checks and setters come in two parallel sets, notification
 * flags and push flags, each keyed by an Int flag. The refresh and topic subscribe or unsubscribe
 * calls return a coroutine Job, so callers can await or cancel them. The companion holds fixed
 * arrays of topic names.
 */
package ru.galnelio.osnova.notifications

import kotlinx.coroutines.Job

abstract class Notifications {
    enum class STATE {
        LOADING,
        INITIALIZED
    }

    abstract fun cancelAll()

    abstract fun isInitialized(): Boolean

    abstract fun hasNotificationsFlag(flag: Int): Boolean

    abstract fun hasPushFlag(flag: Int): Boolean

    /**
     * The returned Job lets callers wait for or cancel the refresh.
     */
    abstract fun refresh(): Job

    abstract fun setNotificationsFlag(flag: Int, toggle: Boolean)

    abstract fun setPushFlag(flag: Int, toggle: Boolean)

    abstract fun subscribeTopicUser(topic: String?): Job

    abstract fun subscribeTopics(resub: Boolean): Job

    abstract fun unsubscribeTopicUser(): Job

    companion object {
        val OLD_TOPICS_NEWS = arrayOf(
            "news0",
            "news1",
            "news2",
            "news3",
            "news4",
            "news5",
            "news6",
            "news7",
            "news8",
            "news9"
        )

        /**
         * Five keys numbered from one, unlike OLD_TOPICS_NEWS.
         */
        val GLOBAL_TOPICS = arrayOf(
            "global1",
            "global2",
            "global3",
            "global4",
            "global5"
        )
    }
}
