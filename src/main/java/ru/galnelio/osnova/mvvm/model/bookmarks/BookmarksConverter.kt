/*
 * Turns bookmark records into recycler list rows for a paged loader. A bookmark becomes either the
 * comment rows built by CommentProfileSectionListItem or a post block of header, content,
 * statistics and footer rows built from its entry. Records of any other type, or with neither
 * payload, produce no rows. When nothing is loaded, a single "nothing found" message row is shown
 * instead. The constructor's auth, listeners, Gson, providers and dynamic colors are kept as
 * fields and handed to the rows on every call.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import com.google.gson.Gson

import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.common.ktx.isEqualOrFalse
import ru.galnelio.dtf.R
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.provider.BadgePathProvider
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.ext.additionalTextState
import ru.galnelio.osnova.loader.LoaderConverter
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.view.listitem.CommentProfileSectionListItem
import ru.galnelio.osnova.view.listitem.MessageListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.listitem.entry.screen.PostStatisticListItem

class BookmarksConverter(
    auth: Auth,
    commentListener: CommentProfileSectionListItem.Listener,
    entryListener: FeedListItem.Listener,
    gson: Gson,
    badgePathProvider: BadgePathProvider,
    avatarProvider: AvatarProvider,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) : LoaderConverter<BookmarkItem, ListItem> {

    // MARK: - Private properties

    private val auth = auth
    private val commentListener = commentListener
    private val entryListener = entryListener
    private val gson = gson
    private val badgePathProvider = badgePathProvider
    private val avatarProvider = avatarProvider
    private val dynamicColors = dynamicColors

    // MARK: - Protocol

    override fun getEmptyItems(): List<ListItem> {
        // The empty state is a single placeholder row with title and subtitle string resources, so
        // the screen shows a message rather than a blank list.
        return listOf(
            MessageListItem(
                MessageListItem.Data(
                    titleRes = R.string.message_nothing_found,
                    subtitleRes = R.string.message_nothing_found_info
                )
            )
        )
    }

    override fun createItems(data: BookmarkItem, position: Int, first: Boolean, last: Boolean): List<ListItem> {
        // A bookmark carrying neither an entry nor a comment is dropped before its type code is
        // read.
        if (data.entry == null && data.comment == null) return emptyList()

        // The raw type value decides the branch; anything that does not resolve to COMMENT or
        // ENTRY ends in the else branch.
        val type = BookmarkItem.Type.fromValue(data.type)
        return when (type) {
            BookmarkItem.Type.COMMENT -> {
                // Comment bookmarks are handed over entirely to the comment section builder,
                // together with the comment listener and dynamic colors.
                CommentProfileSectionListItem.createList(data.comment!!, commentListener, dynamicColors)
            }
            BookmarkItem.Type.ENTRY -> {
                // Rows are appended in a fixed order: header, content, statistics, footer. Each
                // step checks the entry again, so an ENTRY bookmark without an entry yields an
                // empty list.
                mutableListOf<ListItem>().apply {
                    data.entry?.let {
                        // A missing subsite makes both flags false and the user id 0.
                        val isCompany = it.subsite?.isCompany ?: false
                        val isEditor = it.subsite?.isEditor ?: false
                        val messageId = it.id
                        val timeId = it.time
                        val userId = it.subsite?.id ?: 0
                        val isAuthorized = isEqualOrFalse(auth
                            .userId, it.subsite?.id)
                        val additionalText = it.additionalTextState()
                        // Editing is offered only to someone other than the subsite owner, and
                        // never for a company. For example, user 5 viewing non-company subsite 7
                        // gets true, while user 5 on subsite 5 gets false.
                        val canEdit = auth
                            .userId != it.subsite?.id && !isCompany
                        val avatar = avatarProvider
                        val name = it.author?.name
                        val url = it.author?.url
                        val isVerified = it.subsite?.isVerified
                        val user = it.author?.title
                        // A missing date becomes 0L and a missing subsite title becomes an empty
                        // string.
                        val date = it.date?.toLong() ?: 0L
                        val title = it.subsite?.title ?: ""
                        val link = it.subsite?.link
                        val listener = entryListener
                        val badgeManager = badgePathProvider
                        val subsiteUrl = it.subsite?.url
                        val subsiteName = it.subsite?.name
                        // The arguments are positional, so their order must match the header
                        // constructor; swapping two values of the same type, such as url and
                        // subsiteUrl, would still compile.
                        add(
                            PostFeedHeaderListItem(
                                messageId,
                                timeId,
                                userId,
                                isAuthorized,
                                additionalText,
                                isCompany,
                                isEditor,
                                canEdit,
                                avatar,
                                name,
                                url,
                                isVerified,
                                user,
                                date,
                                title,
                                link,
                                subsiteName,
                                subsiteUrl,
                                badgeManager,
                                listener,
                            )
                        )
                    }

                    data.entry?.let {
                        EntryFeedContentListItem(it, gson, entryListener, auth, badgePathProvider, dynamicColors).let {
                            add(it)
                        }
                    }

                    data.entry?.let {
                        add(
                            PostStatisticListItem(it.id, it.counters?.views.orZero(), it.counters?.reposts.orZero()).apply {
                                setListener(entryListener)
                            }
                        )
                    }

                    data.entry?.let {
                        add(
                            EntryFeedFooterListItem(it, dynamicColors, entryListener)
                        )
                    }
                }
            }
            else -> {
                emptyList()
            }
        }
    }

}
