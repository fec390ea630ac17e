package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging

import kotlinx.serialization.json.Json
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.ext.resolveHeaderAdditionalTextState
import ru.galnelio.osnova.loader.LoaderConverter
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsEntryListener
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

class ReactionsConverter(
    val badgeCache: BadgeAssetMemoryCache,
    val auth: Auth,
    val json: Json,
    val avatarProvider: AvatarProvider,
    val dynamicResources: DynamicResources,
    val reactionUiMapper: ReactionUiMapper,
    val playerControls: PostPlayerControls,
    val entryListener: BookmarkReactionsEntryListener,
    val editorialNoteProvider: EditorialNoteProvider
) : LoaderConverter<EntryPojoMini, ListItem> {
    /**
     * Each entry yields exactly three items in order: the header, a preview of the content, then
     * one footer.
     */
    override fun convert(position: Int, data: EntryPojoMini): List<ListItem> {
        val listItems = mutableListOf<ListItem>()

        // A missing author or a missing flag counts as not subscribed, so the header may still
        // offer subscription.
        val isSubscribed = data.author?.isSubscribed.booleanOrFalse

        val subscriptionState = data.resolveHeaderAdditionalTextState()
        // canEdit and showSubscription compare the current subsite id with the author id.
        // Subscription is offered only for another author the user doesn't follow. A missing
        // author falls back to userId 0 and an empty name, and missing dates fall back to 0.
        listItems.add(
            PostFeedHeaderListItem(
                id = data.id,
                subsiteId = data.subsiteId,
                userId = data.author?.id ?: 0,
                canEdit = (auth as AuthImpl).subsiteId.isEqualOrFalse(data.author?.id),
                additionalTextState = subscriptionState,
                isSubscribed = isSubscribed,
                newPostNotification = data.author?.isSubscribedToNewPosts.booleanOrFalse,
                showSubscription = (auth as AuthImpl).subsiteId != data.author?.id && !isSubscribed,
                avatarProvider = avatarProvider,
                subsiteAvatarUuid = data.subsite?.avatarUuid,
                subsiteAvatarType = data.subsite?.avatarType,
                subsiteTitle = data.subsite?.name,
                title = data.title,
                isPlus = data.author?.isPlus,
                createdAt = data.date ?: 0,
                modifiedAt = data.dateModified ?: 0,
                userName = data.author?.name ?: "",
                userBadgeId = data.author?.badgeId,
                avatarUuid = data.author?.avatarUuid,
                avatarType = data.author?.avatarType,
                badgeCache = badgeCache,
                showPlayer = data.isAudioAvailable,
                playerControls = playerControls,
                audioUrl = data.audioUrl,
                useSmallerAvatar = data.isExistSummaryContent,
                isBotPost = data.isTelegramBotEntry(),
                listener = entryListener
            )
        )
        // isFullContent is false, so this renders a feed preview.
        listItems.add(
            EntryFeedContentListItem(
                entry = data,
                jsonParser = json,
                listener = entryListener,
                auth = auth,
                dynamicResources = dynamicResources,
                isFullContent = false,
                editorialNoteProvider = editorialNoteProvider
            )
        )

        // A frozen or user-removed entry gets an empty footer that only forwards clicks to
        // onEntryClick, with no reactions or gifting.
        if (data.isFrozen || data.isRemovedByUserRequest) {
            listItems.add(
                EmptyPostFeedFooterListItem(
                    entry = data,
                    listener = EmptyPostFeedFooterListItem.Listener(entryListener::onEntryClick)
                )
            )
        } else {
            // Gifting is offered only for other users who have it enabled
            val isGiftAllowed =
                data.author?.isPlusGiftEnabled.booleanOrFalse &&
                auth.subsiteId != data.author?.id

            // A missing isPlus flag is passed to the footer as false.
            listItems.add(
                EntryFeedFooterListItem(
                    entry = data,
                    dynamicResources = dynamicResources,
                    reactionUiMapper = reactionUiMapper,
                    avatarProvider = avatarProvider,
                    isPlus = data.author?.isPlus.booleanOrFalse,
                    giftEnabled = isGiftAllowed,
                    baseListener = entryListener
                )
            )
        }

        // map copies the items into a new read-only List.
        return listItems.map { it }
    }
}
