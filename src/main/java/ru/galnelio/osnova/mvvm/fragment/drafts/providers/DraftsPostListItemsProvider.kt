/*
 * Turns one draft entry into the three rows shown for it: a header, a content row and an empty
 * footer. The provider holds the dependencies handed to those rows and keeps no state between
 * calls to provide. One listener receives callbacks from all three rows, which is why Listener
 * joins their three listener interfaces.
 */
package ru.galnelio.osnova.mvvm.fragment.drafts.providers

import kotlinx.serialization.json.Json

import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

class DraftsPostListItemsProvider(
    private val auth: Auth,
    private val postListener: Listener,
    private val json: Json,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val dynamicResources: DynamicResources<ColorResources, ColorResources.Variants>,
    private val editorialNoteProvider: EditorialNoteProvider,
) {

    /**
     * What the three rows of a draft report to.
     */
    interface Listener : PostFeedHeaderListItem.Listener,
        EntryFeedContentListItem.Listener,
        EmptyPostFeedFooterListItem.Listener

    @Suppress("LocalVariableName")
    fun provide(post: EntryPojoMini): List<ListItem> {
        // Both flags are read from the author. When there is no author, the safe call gives null,
        // and that nullable value goes to booleanOrFalse.
        val _mutedNotification = (post.author?.isSubscribed).booleanOrFalse()
        val _pushNotification = (post.author?.isSubscribedToNewPosts).booleanOrFalse()
        val _post = post
        val entryId = _post.id
        val subsiteId = _post.subsiteId
        // With no author, the author id falls back to 0. Below, time and modifiedDate fall back to
        // 0L when the post has no dates.
        val authorId = _post.author?.id ?: 0
        val headerAdditionalTextState = _post.headerAdditionalTextState
        // For a draft's header, badge animation, audio and summary content are switched off. The
        // subsite avatar, its type and the subsite name pass through as nullable values.
        val header = PostFeedHeaderListItem(
            contentId = entryId,
            subsiteId = subsiteId,
            authorSubsiteId = authorId,
            shouldAnimateBadgeChanging = false,
            entryHeaderAdditionalTextState = headerAdditionalTextState,
            isSubscribed = _mutedNotification,
            isSubscribedToNewPosts = _pushNotification,
            avatarProvider = avatarProvider,
            subsiteAvatarUuid = _post.subsite?.avatarUuid,
            subsiteAvatarType = _post.subsite?.avatarType,
            subsiteName = _post.subsite?.name,
            time = _post.date ?: 0L,
            modifiedDate = _post.dateModified ?: 0L,
            authorSubsiteName = _post.author?.name ?: "",
            authorSubsiteBadgeId = _post.author?.badgeId,
            authorAvatarType = _post.author?.avatarType,
            authorAvatarUuid = _post.author?.avatarUuid,
            isAnimatedAvatarAvailable = _post.author?.isPlus,
            badgeAssetMemoryCache = badgeAssetMemoryCache,
            isAudioAvailable = false,
            audioUrl = null,
            hasSummaryContent = false,
            isFromTelegramChannel = _post.isTelegramBotEntry,
            listener = postListener,
        )
        // The content row is built as a draft.
        val entry = EntryFeedContentListItem(
            _post,
            json,
            postListener,
            auth,
            dynamicResources,
            true,
            editorialNoteProvider
        )
        // The footer gets the same post and the same listener as the other two rows.
        val emptyPostFooter = EmptyPostFeedFooterListItem(_post, postListener)

        // The rows appear in the returned list as header, then content, then footer.
        return listOf(header, entry, emptyPostFooter)
    }
}
