/*
 * Turns one stored bookmark into the list rows of the bookmarks feed, acting as the
 * LoaderConverter from BookmarkItem to ListItem. The bookmark's type name picks the branch. An
 * entry becomes up to three rows (header, content, footer), built from the listeners, caches and
 * color resources held as fields. A comment is expanded by
 * CommentProfileSectionListItem.buildItems. A bookmark with no payload, or with any type other
 * than ENTRY or COMMENT, yields no rows, and the converter keeps no state between calls.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.paging

import kotlinx.serialization.json.Json
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_post.view.PostPlayerControls
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.ext.headerAdditionalTextState
import ru.galnelio.osnova.ext.isTelegramBotEntry
import ru.galnelio.osnova.loader.LoaderConverter
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksCommentListener
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksEntryListener
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.view.listitem.CommentProfileSectionListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem

/**
 * Every row built by convert receives these same dependency instances, so listeners, the badge
 * cache and the player controls are shared across the whole list.
 */
class BookmarksConverter(
    private val auth: Auth,
    private val commentListener: BookmarksCommentListener,
    private val entryListener: BookmarksEntryListener,
    private val json: Json,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val dynamicResources: DynamicResources<ColorResources, ColorResources.Variants>,
    private val reactionUiMapper: ReactionUiMapper,
    private val playerControls: PostPlayerControls,
    private val editorialNoteProvider: EditorialNoteProvider
) : LoaderConverter<BookmarkItem, ListItem> {
    override fun convert(from: Int, data: BookmarkItem): List<ListItem> {
        // A bookmark with neither an entry nor a comment yields no rows, whatever its type.
        if (data.entryPojo == null && data.comment == null)
            return emptyList()

        // A local alias for the mapper, handed to both the entry footer and the comment rows.
        val reactions = reactionUiMapper

        // byName maps the stored type string to the enum. Any result other than ENTRY or COMMENT
        // falls to the else branch and gives an empty list.
        return when (BookmarkItem.Type.byName(data.type)) {
            BookmarkItem.Type.ENTRY -> {
                val entry = data.entryPojo
                val avatarProvider = avatarProvider
                val entryListener = entryListener
                // Header flags are derived against the signed-in subsite. For example, when
                // auth.subsiteId equals the author id, isSubscribeButtonAvailable is false, and so
                // is an author already subscribed to. A missing author gives author id 0, an empty
                // name and false subscription flags; missing dates become 0.
                val header = if (entry != null) {
                    PostFeedHeaderListItem(
                        contentId = entry.id,
                        subsiteId = entry.subsiteId,
                        authorSubsiteId = entry.author?.id ?: 0,
                        shouldAnimateBadgeChanging = auth.subsiteId.isEqualOrFalse(entry.author?.id),
                        entryHeaderAdditionalTextState = entry.headerAdditionalTextState,
                        isSubscribed = entry.author?.isSubscribed ?: false,
                        isSubscribedToNewPosts = entry.author?.isSubscribedToNewPosts ?: false,
                        isSubscribeButtonAvailable = auth.subsiteId != entry.author?.id && entry.author?.isSubscribed != true,
                        avatarProvider = avatarProvider,
                        subsiteAvatarUuid = entry.subsite?.avatarUuid,
                        subsiteAvatarType = entry.subsite?.avatarType,
                        isAnimatedAvatarAvailable = entry.author?.isPlus,
                        subsiteName = entry.subsite?.name,
                        contentName = entry.title,
                        time = entry.date ?: 0,
                        modifiedDate = entry.dateModified ?: 0,
                        authorSubsiteName = entry.author?.name ?: "",
                        authorSubsiteBadgeId = entry.author?.badgeId,
                        authorAvatarUuid = entry.author?.avatarUuid,
                        authorAvatarType = entry.author?.avatarType,
                        badgeAssetMemoryCache = badgeAssetMemoryCache,
                        isAudioAvailable = entry.isAudioAvailable,
                        audioUrl = entry.audioUrl,
                        hasSummaryContent = entry.isExistSummaryContent,
                        isFromTelegramChannel = entry.isTelegramBotEntry,
                        postPlayerControls = playerControls,
                        listener = entryListener
                    )
                } else null

                // The content row wraps the whole entry, and isDraft is always false in this list.
                val content = entry?.let {
                    EntryFeedContentListItem(
                        entry = it,
                        json = json,
                        listener = entryListener,
                        auth = auth,
                        dynamicColors = dynamicResources,
                        isDraft = false,
                        editorialNoteProvider = editorialNoteProvider
                    )
                }

                // Typed as ListItem? so that either footer variant fits; a null entry leaves it
                // null.
                val footerListItem: ListItem? = entry?.let {
                    // Frozen entries, and entries removed by user request, get
                    // EmptyPostFeedFooterListItem, which receives only the entry and listener,
                    // instead of the full footer with reactions and avatars.
                    if (it.isFrozen || it.isRemovedByUserRequest) {
                        EmptyPostFeedFooterListItem(
                            entry = it,
                            listener = entryListener
                        )
                    } else {
                        // The author flags are nullable, so each goes through booleanOrFalse. The
                        // gift button needs gifting enabled and an author who is not the signed-in
                        // subsite.
                        EntryFeedFooterListItem(
                            isCommentAnimatedAvatarAvailable = it.author?.isPlus.booleanOrFalse(),
                            isGiftPlusButtonAvailable = it.author?.isPlusGiftEnabled.booleanOrFalse()
                                && auth.subsiteId != it.author?.id,
                            entry = it,
                            dynamicColors = dynamicResources,
                            reactionUiMapper = reactions,
                            avatarProvider = avatarProvider,
                            listener = entryListener
                        )
                    }
                }

                // listOfNotNull drops absent pieces. A present entry gives three rows in header,
                // content, footer order, while an ENTRY bookmark carrying only a comment gives an
                // empty list.
                listOfNotNull(header, content, footerListItem)
            }
            BookmarkItem.Type.COMMENT -> {
                // Comment bookmarks are expanded using the comment listener, the color resources
                // and the same reaction mapper as the entry footers.
                CommentProfileSectionListItem.buildItems(
                    data.comment!!,
                    commentListener,
                    dynamicResources,
                    reactions
                )
            }
            else -> emptyList()
        }
    }
}
