/*
 * Turns one mini entry into exactly three recycler items: a header, a content body and a footer,
 * in that order. The injected helpers are handed to these items unchanged. The signed-in subsite
 * id from auth is compared with the author id to decide badge animation, the subscribe button and
 * the gift button. The footer type depends on whether the post is frozen or removed at the user's
 * request.
 */
package ru.galnelio.osnova.mvvm.discovery.provider

import javax.inject.Inject

import kotlinx.serialization.json.Json

import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

class DiscoveryPostListItemsProvider @Inject constructor(
    private val auth: Auth,
    private val json: Json,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val postPlayerControls: PostPlayerControls,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val editorialNoteProvider: EditorialNoteProvider,
    private val reactionUiMapper: ReactionUiMapper
) {
    /**
     * A missing author does not fail. The header then gets author id 0 and an empty author name,
     * and a missing date or modified date becomes 0.
     */
    fun provide(data: EntryPojoMini, listener: FeedListItem.Listener): List<ListItem> {
        // Data
        val isAuthorSubscribed = data.author?.isSubscribed == true
        // When the viewer is the author, the header animates badge changes, since their own badge
        // can change while they watch.
        val isFeedAuthor = auth.subsiteId.isEqualOrFalse(data.author?.id)
        val additionalTextsState = data.headerAdditionalTextState
        // Checks the author id, so the button hides on the viewer's
        // own posts or when the author is already followed.
        val isVisibleSubscribeButton = auth.subsiteId != data.author?.id && !isAuthorSubscribed

        // Map items
        val headerListItem = PostFeedHeaderListItem(
            contentId = data.id,
            subsiteId = data.subsiteId,
            authorSubsiteId = data.author?.id ?: 0,
            shouldAnimateBadgeChanging = isFeedAuthor,
            entryHeaderAdditionalTextState = additionalTextsState,
            isSubscribed = isAuthorSubscribed,
            isSubscribedToNewPosts = data.author?.isSubscribedToNewPosts.booleanOrFalse(),
            isSubscribeButtonAvailable = isVisibleSubscribeButton,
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
            badgeAssetMemoryCache = badgeAssetMemoryCache,
            isAudioAvailable = data.isAudioAvailable,
            postPlayerControls = postPlayerControls,
            audioUrl = data.audioUrl,
            hasSummaryContent = data.isExistSummaryContent,
            isFromTelegramChannel = data.isTelegramBotEntry,
            listener = listener
        )
        // The content item gets the whole entry and always isDraft false, because discovery shows
        // only published posts.
        val contentListItem = EntryFeedContentListItem(
            entry = data,
            json = json,
            listener = listener,
            auth = auth,
            dynamicColors = dynamicColors,
            isDraft = false,
            editorialNoteProvider = editorialNoteProvider
        )
        // Frozen posts and posts removed at the user's request get the reduced footer. The Plus
        // and gift checks below are then skipped entirely.
        val footerListItem = when {
            data.isFrozen || data.isRemovedByUserRequest -> EmptyPostFeedFooterListItem(data, listener)
            else -> {
                // A null author or a null Plus flag gives false, so comment avatars stay static.
                val isPlusPost = data.author?.isPlus.booleanOrFalse()
                // The gift button needs both the author's gift setting and a viewer other than the
                // author. A null author makes the first check false, which hides the button.
                val isGiftAvailable = data.author?.isPlusGiftEnabled == true && auth.subsiteId != data.author?.id
                EntryFeedFooterListItem(
                    entry = data,
                    dynamicColors = dynamicColors,
                    reactionUiMapper = reactionUiMapper,
                    avatarProvider = avatarProvider,
                    isCommentAnimatedAvatarAvailable = isPlusPost,
                    isGiftPlusButtonAvailable = isGiftAvailable,
                    listener = listener
                )
            }
        }
        // The list always has three items. The feed provider adds the divider after them, so this
        // method must not add one.
        return listOf(headerListItem, contentListItem, footerListItem)
    }
}
