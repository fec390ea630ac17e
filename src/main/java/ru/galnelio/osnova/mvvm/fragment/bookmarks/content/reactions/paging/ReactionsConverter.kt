/*
 * Converts one EntryPojoMini into the list rows the loader shows for it: a header, a content
 * preview and a footer. Constructor dependencies are handed straight to the rows, so every row of
 * every entry shares the same listener, avatar provider and colour resources. Author-related flags
 * are worked out once per call and reused by both the header and the footer.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.paging

import kotlinx.serialization.json.Json
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.loader.LoaderConverter
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

/**
 * Serves as the loader's converter from EntryPojoMini to ListItem. It keeps no mutable state of
 * its own; each call builds new row objects from the constructor dependencies.
 */
class ReactionsConverter(
    private val badgeCache: BadgeAssetMemoryCache,
    private val auth: Auth,
    private val json: Json,
    private val avatarProvider: AvatarProvider,
    private val dynamicResources: DynamicResources<ColorResources, ColorResources.Variants>,
    private val reactionUiMapper: ReactionUiMapper,
    private val playerControls: PostPlayerControls,
    private val entryListener: FeedListItem.Listener,
    private val editorialNoteProvider: EditorialNoteProvider
) : LoaderConverter<EntryPojoMini, ListItem> {
    /**
     * Each entry yields three rows in order: the header, a preview of the content, then one
     * footer.
     */
    override fun convert(from: Int, data: EntryPojoMini): List<ListItem> {
        // A missing author or a missing flag counts as not subscribed.
        val isSubscribed = data.author?.isSubscribed.booleanOrFalse()
        // Example: with signed-in subsite 42 and author 42 this is true, which animates badge
        // changes, hides the subscribe button and hides gifting. With no author, only a null
        // signed-in subsite id could match.
        val isOwnEntry = auth.subsiteId == data.author?.id

        // Missing values get fallbacks here: author id 0, author name empty, time and modified
        // date 0. The nullable avatar, badge and subsite fields pass through as null.
        // isAnimatedAvatarAvailable takes isPlus as it is, so it can be null, unlike the footer's
        // flag, which falls back to false.
        val header = PostFeedHeaderListItem(
            contentId = data.id,
            subsiteId = data.subsiteId,
            authorSubsiteId = data.author?.id ?: 0,
            shouldAnimateBadgeChanging = isOwnEntry,
            entryHeaderAdditionalTextState = data.headerAdditionalTextState,
            isSubscribed = isSubscribed,
            isSubscribedToNewPosts = data.author?.isSubscribedToNewPosts.booleanOrFalse(),
            // Subscription is offered only for another author the user doesn't follow.
            isSubscribeButtonAvailable = !isOwnEntry && !isSubscribed,
            avatarProvider = avatarProvider,
            subsiteAvatarUuid = data.subsite?.avatarUuid,
            subsiteAvatarType = data.subsite?.avatarType,
            contentName = data.title,
            isAnimatedAvatarAvailable = data.author?.isPlus,
            subsiteName = data.subsite?.name,
            time = data.date ?: 0,
            modifiedDate = data.dateModified ?: 0,
            authorSubsiteName = data.author?.name ?: "",
            authorSubsiteBadgeId = data.author?.badgeId,
            authorAvatarUuid = data.author?.avatarUuid,
            authorAvatarType = data.author?.avatarType,
            badgeAssetMemoryCache = badgeCache,
            isAudioAvailable = data.isAudioAvailable,
            postPlayerControls = playerControls,
            audioUrl = data.audioUrl,
            hasSummaryContent = data.isExistSummaryContent,
            isFromTelegramChannel = data.isTelegramBotEntry,
            listener = entryListener
        )
        // isDraft is false: a feed preview.
        val content = EntryFeedContentListItem(
            entry = data,
            json = json,
            listener = entryListener,
            auth = auth,
            dynamicColors = dynamicResources,
            isDraft = false,
            editorialNoteProvider = editorialNoteProvider
        )

        // A frozen or user-removed entry gets an empty footer that only opens the entry, with no
        // reactions or gifting.
        val footer: ListItem = if (data.isFrozen || data.isRemovedByUserRequest) {
            // Only the entry and the listener are passed, so this branch needs none of the colour,
            // reaction-mapping or avatar dependencies.
            EmptyPostFeedFooterListItem(entry = data, listener = entryListener)
        } else {
            // Any null author flag here becomes false. Example: on another author's entry where
            // isPlus is null and gifting is enabled, comments get no animated avatars but the gift
            // button is shown.
            EntryFeedFooterListItem(
                entry = data,
                dynamicColors = dynamicResources,
                reactionUiMapper = reactionUiMapper,
                avatarProvider = avatarProvider,
                isCommentAnimatedAvatarAvailable = data.author?.isPlus.booleanOrFalse(),
                // Gifting is offered only for other users who have it enabled.
                isGiftPlusButtonAvailable = data.author?.isPlusGiftEnabled.booleanOrFalse() && !isOwnEntry,
                listener = entryListener
            )
        }

        // The last row is exactly one of the two footer types chosen above.
        return listOf(header, content, footer)
    }
}
