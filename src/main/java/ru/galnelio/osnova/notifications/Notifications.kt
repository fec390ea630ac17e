package ru.galnelio.osnova.notifications

import kotlinx.coroutines.Job

abstract class Notifications {
    enum class STATE {
        LOADING,
        INITIALIZED
    }

    interface RefreshCallback

    abstract fun reset()

    abstract fun isSupported(): Boolean

    abstract fun isEnabled(key: Int): Boolean

    abstract fun isSubscribed(key: Int): Boolean

    /**
     * The callback is optional; the returned Job lets callers wait for or cancel the refresh.
     */
    abstract fun refresh(callback: RefreshCallback? = null): Job

    abstract fun setEnabled(key: Int, enabled: Boolean)

    abstract fun setSubscribed(key: Int, enabled: Boolean)

    abstract fun subscribeToUser(topicUser: String): Job

    abstract fun subscribeToTopics(resubscribe: Boolean): Job

    abstract fun subscribeAll(): Job

    companion object {
        /**
         * Ten keys, news0 to news9, numbered from zero.
         */
        val newsKeys = arrayOf(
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
         * Five keys numbered from one, unlike newsKeys.
         */
        val globalKeys = arrayOf(
            "global1",
            "global2",
            "global3",
            "global4",
            "global5"
        )
    }
}
