/*
 * Holds the pieces needed to build an intent (action, data URI, extras and MIME type) and defines
 * action strings plus Bundle readers for the extras those actions carry. Each action string joins
 * the BaseFragment class name with its own suffix, and every reader returns null when the Bundle
 * itself is null.
 */
package ru.galnelio.osnova.util.deeplinks

import android.net.Uri
import android.os.Bundle
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.view.fragment.BaseFragment

/**
 * Класс, который хранит всё необходимое, чтобы построить любой интент
 */
data class IntentData(
    val action: String? = null,
    val data: Uri? = null,
    val extras: Bundle? = null,
    val type: String? = null
) {
    /**
     * Int readers return 0, not null, when a non-null Bundle lacks the key, since Bundle.getInt
     * defaults to 0. deliverEntry hands the entry id, an Action found by using the stored
     * entry_action int as an index into Action.values(), and the comment id to the callback in one
     * call.
     */
    companion object {
        val homeAction = BaseFragment::class.java.name + "_action_home"
        val favoritesAction = BaseFragment::class.java.name + "_action_favorites"
        val ratingAction = BaseFragment::class.java.name + "_action_rating"
        val eventsAction = BaseFragment::class.java.name + "_action_events"
        val vacanciesAction = BaseFragment::class.java.name + "_action_vacancies"
        val discoverAction = BaseFragment::class.java.name + "_action_discover"
        val plusAction = BaseFragment::class.java.name + "_action_plus"
        val searchAction = BaseFragment::class.java.name + "_action_search"
        val notificationsAction = BaseFragment::class.java.name + "_action_notifications"
        val messengerAction = BaseFragment::class.java.name + "_action_messenger"
        val subscriptionsAction = BaseFragment::class.java.name + "_action_subscriptions"
        val subsiteAction = BaseFragment::class.java.name + "_action_subsite"
        val subsiteMeAction = BaseFragment::class.java.name + "_action_subsite_me"
        val entryAction = BaseFragment::class.java.name + "_action_entry"
        val settingsAction = BaseFragment::class.java.name + "_action_settings"

        // Данные для subsiteAction
        fun Bundle?.getSubsiteId() = this?.getInt("subsite_id")

        /**
         * The key is read exactly as written, so the writer must use the same spelling.
         */
        fun Bundle?.getQuery() = this?.getString("serahc_query")

        fun Bundle?.getMessengerChannelId() = this?.getString("messenger_channel_id")

        // Данные для entryAction
        inline fun Bundle?.deliverEntry(callback: (Int?, Action?, Int?) -> Unit) = callback(
            this?.getInt("entry_id"),
            this?.let { Action.values()[it.getInt("entry_action")] },
            this?.getInt("comment_id")
        )
    }
}
