package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.loader.LoaderConverter
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

/**
 * Turns one stored feed entry into its rows: the header, the content and a footer. Frozen entries
 * and those removed at the user's request get the empty footer instead of the reactions footer.
 */
class TimelineConverter(private val model: HomeChildModel) : LoaderConverter<EntryPojoMini, ListItem> {

    override fun convert(from: Int, value: EntryPojoMini): List<ListItem> {
        val entry = value
        // A post hidden from the feed, or one by a hidden author or in a hidden subsite, has no rows.
        val hidden = model.selectedEntryState.value
        if (hidden != null && (entry.id in hidden.contentIds || entry.author?.id in hidden.authorsIds || entry.subsiteId in hidden.subsiteIds)) {
            return emptyList()
        }
        val listener = model.entryListener
        val isOwnEntry = model.auth.subsiteId == entry.author?.id
        val isSubscribed = entry.author?.isSubscribed == true

        val items = mutableListOf<ListItem>(
            PostFeedHeaderListItem(
                contentId = entry.id,
                subsiteId = entry.subsiteId,
                authorSubsiteId = entry.author?.id ?: 0,
                shouldAnimateBadgeChanging = false,
                entryHeaderAdditionalTextState = entry.headerAdditionalTextState,
                isSubscribed = isSubscribed,
                isSubscribedToNewPosts = entry.author?.isSubscribedToNewPosts == true,
                // Subscribing is offered only for someone else's entry that is not already
                // subscribed.
                isSubscribeButtonAvailable = !isOwnEntry && !isSubscribed,
                avatarProvider = model.avatarProvider,
                subsiteAvatarUuid = entry.subsite?.avatarUuid,
                subsiteAvatarType = entry.subsite?.avatarType,
                contentName = entry.title,
                isAnimatedAvatarAvailable = entry.author?.isPlus,
                subsiteName = entry.subsite?.name,
                time = entry.date ?: 0L,
                modifiedDate = entry.dateModified ?: 0L,
                authorSubsiteName = entry.author?.name ?: "",
                authorSubsiteBadgeId = entry.author?.badgeId,
                authorAvatarUuid = entry.author?.avatarUuid,
                authorAvatarType = entry.author?.avatarType,
                badgeAssetMemoryCache = model.badgeAssetMemoryCache,
                isAudioAvailable = entry.isAudioAvailable,
                postPlayerControls = model.postPlayerControls,
                audioUrl = entry.audioUrl,
                hasSummaryContent = entry.isExistSummaryContent,
                isFromTelegramChannel = entry.isTelegramBotEntry,
                listener = listener
            ),
            EntryFeedContentListItem(
                entry,
                model.json,
                listener,
                model.auth,
                model.dynamicColors,
                false,
                model.editorialNoteProvider
            ),
        )

        if (!entry.isFrozen && !entry.isRemovedByUserRequest) {
            items += EntryFeedFooterListItem(
                entry,
                model.dynamicColors,
                model.reactionUiMapper,
                model.avatarProvider,
                entry.author?.isPlus == true,
                // The gift option is hidden on the user's own entry.
                entry.author?.isPlusGiftEnabled == true && !isOwnEntry,
                listener
            )
        } else {
            items += EmptyPostFeedFooterListItem(entry, listener)
        }
        return items
    }
}
