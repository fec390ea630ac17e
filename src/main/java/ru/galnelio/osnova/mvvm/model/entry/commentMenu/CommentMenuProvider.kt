/*
 * Builds the action menu for one comment from the stored comment, the signed-in user and whether
 * that user wrote the post. init looks up post authorship in a coroutine on the injected scope and
 * caches the answer. provide reads that cached flag, loads the comment by its database id and adds
 * items whose ids name the action and whose order values decide the final sort. provide throws
 * until init's coroutine has stored the flag, so init must be called, and must finish, first.
 */
package ru.galnelio.osnova.mvvm.model.entry.commentMenu

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_common.extentions.longOrZero
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.color.Color
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ext.isHiddenAsIgnored
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

class CommentMenuProvider @Inject constructor(
    private val appScope: CoroutineScope,
    private val auth: Auth,
    private val commentsRepo: CommentsRepo,
    private val entriesRepo: EntriesRepo,
    flavorConfiguration: FlavorConfiguration,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) {

    /**
     * Stays null until init's coroutine completes; provide reads null as init never having run and
     * throws.
     */
    private var isPostAuthor: Boolean? = null

    /**
     * Returns at once while the lookup runs in the background. A missing post or a logged-out user
     * stores false rather than leaving null, so once the coroutine finishes provide no longer
     * throws for this reason.
     */
    fun init(postId: Int, entryKey: String) {
        appScope.launch {
            val post = entriesRepo.entryDao.getEntry(postId, entryKey)
            isPostAuthor = if (post != null) {
                if (auth.isLoggedIn) {
                    auth.subsiteId == post.author?.id
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Returns null when the comment is not in the database, or when it is restricted and has no
     * branch; otherwise returns the items sorted by order. isHideBranch true means the branch is
     * currently hidden, so a show item is offered.
     */
    suspend fun provide(commentRealmId: Long, isHideBranch: Boolean, selectedComment: CommentPOJO?): List<OsnovaMenu.Item>? {

        // The local copy shadows the mutable field, so the rest of the method works with a plain
        // Boolean captured once.
        val isPostAuthor = isPostAuthor ?: throw Exception("CommentMenuProvider.init must be called " +
                "with post id on initializing container view model")

        val menuItems = mutableListOf<OsnovaMenu.Item>()

        // An unknown id yields no menu at all instead of an empty list.
        val menuComment = commentsRepo.commentsDao.findComment(commentRealmId) ?: return null

        val isAuthor = menuComment.authorId == auth.subsiteId
        val isIgnored = menuComment.isIgnored == true
        val isFavorited = menuComment.isFavorited == true
        val isPinned = menuComment.isPinned == true
        val hasReactions = menuComment.reactionCounter?.any { it.count > 0 } == true
        // A null donation or amount counts as zero, so no donations item is added.
        val hasDonation = menuComment.donation?.amount.intOrZero() > 0

        val date = menuComment.date.longOrZero()
        // Дата может быть в секундах, тогда переводим её в миллисекунды
        val created = when {
            date == 0L -> 0L
            // The timestamp is treated as seconds when it has fewer digits than the current
            // millisecond clock. For example, a ten-digit value is shorter than the thirteen-digit
            // clock, so it is multiplied by 1000.
            date.toString().length < System.currentTimeMillis().toString().length -> date * 1000
            else -> date
        }

        // Editing stays allowed when the date is unknown (0) or less than 60 minutes old. At 59
        // minutes the difference is 3,540,000 ms, below 3,600,000, so editing is allowed; at
        // exactly 60 minutes it is not.
        val isEditAllowed = !(created != 0L && System.currentTimeMillis() - created >= TimeUnit.MINUTES.toMillis(60))

        // Если коммент имеет ветку, можно скрыть или показать её
        if (menuComment.hasBranch == true) {
            // Both variants share id 6, so the click handler has to use the caller's hidden state
            // to know which action was meant.
            if (isHideBranch) {
                menuItems.add(OsnovaMenu.Item(
                    id = 6,
                    R.drawable.ic_eye,
                    R.string.comments_show_branch,
                    order = CommentMenuItemOrder.UN_HIDE_BRANCH.position
                ))
            } else {
                menuItems.add(OsnovaMenu.Item(
                    id = 6,
                    R.drawable.ic_hide,
                    R.string.comments_hide_branch,
                    order = CommentMenuItemOrder.HIDE_BRANCH.position
                ))
            }
        }

        // Если коммент удалён или скрыт, либо его автор удалён или заморожен
        val isCommentRestricted = menuComment.isRemoved == true || menuComment.isHiddenAsIgnored ||
                menuComment.author?.isRemovedByUserRequest == true || menuComment.author?.isFrozen == true

        // Returns early, so the branch toggle is the only item a restricted comment can get. It is
        // returned unsorted, which cannot matter because there is at most one item.
        if (isCommentRestricted) {
            if (menuItems.isNotEmpty()) return menuItems
            return null
        }

        menuItems.add(
            OsnovaMenu.Item(
                id = 1,
                R.drawable.ic_link,
                R.string.menu_share,
                order = CommentMenuItemOrder.COPY_LINK.position
            )
        )

        // Only the comment's own author can edit, and only inside the time window computed above.
        if (isEditAllowed && isAuthor) {
            menuItems.add(
                OsnovaMenu.Item(
                    id = 9,
                    R.drawable.ic_pencil,
                    R.string.menu_post_edit,
                    order = CommentMenuItemOrder.EDIT.position
                )
            )
        }

        // Both bookmark variants share id 5. The accent tint from the dynamic palette marks the
        // bookmarked state.
        if (isFavorited) {
            menuItems.add(
                OsnovaMenu.Item(
                    id = 5,
                    R.drawable.ic_bookmark,
                    R.string.entry_delete_from_bookmarks,
                    iconTint = Color.Raw(dynamicColors.getPrototype().accent),
                    order = CommentMenuItemOrder.REMOVE_FROM_BOOKMARKS.position
                )
            )
        } else {
            menuItems.add(
                OsnovaMenu.Item(
                    id = 5,
                    R.drawable.ic_bookmark_border,
                    R.string.entry_add_to_bookmarks,
                    order = CommentMenuItemOrder.ADD_TO_BOOKMARKS.position
                )
            )
        }

        // Report and hide are offered only on other users' comments. Hide and unhide share id 4,
        // and the choice follows the comment's ignored flag.
        if (!isAuthor) {
            menuItems.add(
                OsnovaMenu.Item(
                    id = 3,
                    R.drawable.ic_complaint,
                    R.string.menu_report,
                    order = CommentMenuItemOrder.COMPLAINT.position
                )
            )

            if (!isIgnored) {
                menuItems.add(
                    OsnovaMenu.Item(
                        id = 4,
                        R.drawable.ic_visibility_off,
                        R.string.entries_hide,
                        iconTint = Color.Resource(R.color.gray_600),
                        backgroundTint = Color.Resource(R.color.red_500),
                        order = CommentMenuItemOrder.HIDE.position
                    )
                )
            } else {
                menuItems.add(
                    OsnovaMenu.Item(
                        id = 4,
                        R.drawable.ic_visibility,
                        R.string.entries_unhide,
                        order = CommentMenuItemOrder.UN_HIDE.position
                    )
                )
            }
        }

        // A null or empty text adds no copy item.
        val hasCommentText = menuComment.text?.isNotEmpty() == true
        if (hasCommentText) {
            menuItems.add(
                OsnovaMenu.Item(id = 2, R.drawable.ic_copy,
                    R.string.menu_copy,
                    order = CommentMenuItemOrder.COPY_TEXT.position
                )
            )
        }

        // True only when some other comment is currently selected. Pinning is then withheld, so it
        // appears when nothing is selected or this comment itself is the selected one.
        val isSelectedComment = selectedComment != null && selectedComment.commentId != menuComment.commentId

        // Pin and unpin appear only for the post's author and only on top-level comments (level
        // 0). Unlike the other toggles they use separate ids, 10 and 11.
        if (isPostAuthor && menuComment.level == 0 && !isSelectedComment) {
            if (isPinned) {
                menuItems.add(
                    OsnovaMenu.Item(
                        order = CommentMenuItemOrder.UNPIN.position,
                        id = 11,
                        iconRes = R.drawable.ic_unpin,
                        titleRes = R.string.menu_unpin
                    )
                )
            } else {
                menuItems.add(
                    OsnovaMenu.Item(
                        order = CommentMenuItemOrder.PIN.position,
                        id = 10,
                        iconRes = R.drawable.ic_pin,
                        titleRes = R.string.menu_pin
                    )
                )
            }
        }

        // The post's author gets delete on any comment in the post, including other users'
        // comments. Deleting the whole branch is added only when the comment has one.
        if (isPostAuthor) {
            menuItems.add(
                OsnovaMenu.Item(
                    id = 19,
                    iconRes = R.drawable.ic_trash, titleRes = R.string.comment_delete,
                    order = CommentMenuItemOrder.DELETE_SINGLE_COMMENT.position
                )
            )

            if (menuComment.hasBranch == true) {
                menuItems.add(
                    OsnovaMenu.Item(
                        id = 20,
                        iconRes = R.drawable.ic_close, titleRes = R.string.comment_delete_branch,
                        order = CommentMenuItemOrder.DELETE_BRANCH.position
                    )
                )
            }
        }

        // Shown only when at least one reaction counter is above zero.
        if (hasReactions) {
            menuItems.add(
                OsnovaMenu.Item(
                    id = 0,
                    R.drawable.ic_emoji_wow,
                    R.string.menu_reactions,
                    order = CommentMenuItemOrder.REACTIONS.position
                )
            )
        }

        if (hasDonation) {
            menuItems.add(
                OsnovaMenu.Item(
                    id = 21,
                    R.drawable.ic_coin,
                    R.string.menu_donations,
                    order = CommentMenuItemOrder.DONATIONS.position
                )
            )
        }

        // sortedBy returns a new stable-sorted list, so the enum positions decide the display
        // order. The order in which items were added above only matters for equal positions.
        return menuItems.sortedBy { it.order }
    }
}
