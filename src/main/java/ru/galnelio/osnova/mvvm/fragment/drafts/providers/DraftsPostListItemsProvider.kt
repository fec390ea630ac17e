package ru.galnelio.osnova.mvvm.fragment.drafts.providers

import kotlinx.serialization.json.Json

import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.ext.resolveHeaderAdditionalTextState
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

class DraftsPostListItemsProvider(
    private val auth: Auth,
    private val postListener: FeedListItem.Listener,
    private val json: Json,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val dynamicResources: DynamicResources,
    private val editorialNoteProvider: EditorialNoteProvider,
) {

    /**
     * The underscore-prefixed locals would otherwise trigger a naming warning.
     */
    @Suppress("LocalVariableName")
    fun provide(post: EntryPojoMini): List<ListItem> {
        // A missing author or a null flag counts as not subscribed, for both this flag and the
        // push flag below.
        val _mutedNotification = (post.author?.isSubscribed).booleanOrFalse()
        val _pushNotification = (post.author?.isSubscribedToNewPosts).booleanOrFalse()
        // The copy is marked as a draft so every item built below sees it as one. The blocks stay
        // the same list as the original's.
        val _post = post.copy(isDraft = true, blocks = post.blocks)
        val entryId = _post.id
        val subsiteId = _post.subsiteId
        // A post without an author gets user id 0, and its date falls back to 0L below.
        val authorId = _post.author?.id ?: 0
        val headerAdditionalTextState = _post.resolveHeaderAdditionalTextState()
        val header = PostFeedHeaderListItem(
            entryId = entryId,
            subsiteId = subsiteId,
            userId = authorId,
            showMenuButton = true,
            headerAdditionalTextState = headerAdditionalTextState,
            mutedNotification = _mutedNotification,
            pushNotification = _pushNotification,
            avatarProvider = avatarProvider,
            subsiteAvatarUuid = _post.subsite?.avatarUuid,
            subsiteAvatarType = _post.subsite?.avatarType,
            subsiteName = _post.subsite?.name,
            entryDate = _post.date ?: 0L,
            userName = _post.author?.name ?: "",
            userBadgeId = _post.author?.badgeId,
            userAvatarType = _post.author?.avatarType,
            userAvatarUuid = _post.author?.avatarUuid,
            isPlus = _post.author?.isPlus,
            badgeAssetMemoryCache = badgeAssetMemoryCache,
            hasBottomLoadingIndicator = false,
            downloadAvatarWhenScrolling = false,
            preventAvatarPlaceholder = false,
            isTelegramBot = _post.isTelegramBotEntry(),
            listener = postListener,
        )
        val entry = EntryFeedContentListItem(
            pojo = _post,
            json = json,
            listener = postListener,
            auth = auth,
            dynamicResources = dynamicResources,
            showSubsiteIntroAd = true,
            editorialNoteProvider = editorialNoteProvider
        )
        // Clicks on the footer go to the same listener's onEntryClick as the rest of the post.
        val footerHandler = EmptyPostFeedFooterListItem.Listener(postListener::onEntryClick)
        val emptyPostFooter = EmptyPostFeedFooterListItem(_post, footerHandler)

        // One post becomes three rows, in the order header, content, footer.
        return listOf(header, entry, emptyPostFooter)
    }
}
