/*
 * Turns one entry record into the four rows of a feed card, in this order: header, content,
 * statistics and footer. VotesConverter holds the shared collaborators (auth, gson, avatar and
 * badge providers, dynamic colours and a single listener) and hands them to the rows. Every row of
 * a card therefore reports its events to the same listener.
 */
package ru.galnelio.osnova.mvvm.model.votes

import com.google.gson.Gson
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.provider.BadgePathProvider
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.loader.LoaderConverter
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.listitem.entry.screen.PostStatisticListItem

class VotesConverter(
    private val badgePathProvider: BadgePathProvider,
    private val auth: Auth,
    private val gson: Gson,
    private val avatarProvider: AvatarProvider,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val entryListener: FeedListItem.Listener
) : LoaderConverter<EntryPojoMini, ListItem> {
    /**
     * Always returns exactly four items, whatever sortingType, loading and loaded hold.
     */
    override fun convert(data: EntryPojoMini, sortingType: Int, loading: Boolean, loaded: Boolean): List<ListItem> {
        // Both flags are false when the author is null, because comparing null with true fails; a
        // missing author id becomes 0, a missing date 0L and a missing name an empty string.
        val isFlagged = data.author?.isSubscribed == true
        val isHidden = data.author?.isHidden == true

        // The eighth header argument is true only for another user's unsubscribed author. Viewer 5
        // and author 7 with isSubscribed false give true; author 5, or a subscribed author, gives
        // false.
        return listOf(
            PostFeedHeaderListItem(
                data.id,
                data.subsiteId,
                data.author?.id ?: 0,
                isEqualOrFalse(auth.userId, data.author?.id),
                data.headerAdditionalTextState(),
                isFlagged,
                isHidden,
                auth.userId != data.author?.id && !isFlagged,
                avatarProvider,
                data.subsite?.avatar,
                data.subsite?.badge,
                data.author?.isVerified,
                data.subsite?.name,
                data.date ?: 0L,
                data.author?.name.orEmpty(),
                data.author?.description,
                data.author?.avatar,
                data.author?.badge,
                badgePathProvider,
                entryListener
            ),
            EntryFeedContentListItem(data, gson, entryListener, auth, badgePathProvider, dynamicColors),
            PostStatisticListItem(
                data.id,
                views = data.counters?.views.orZero(),
                reposts = data.counters?.reposts.orZero()
            ).apply {
                // The statistic row takes its listener through a setter rather than its
                // constructor, so the listener is attached right after the row is created.
                this.setListener(entryListener)
            },
            EntryFeedFooterListItem(
                data,
                dynamicColors,
                entryListener
            )
        )
    }
}
