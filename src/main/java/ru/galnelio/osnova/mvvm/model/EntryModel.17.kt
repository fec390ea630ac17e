/*
 * Builds the display list for a post's comment section, turning a flat, thread-ordered list of
 * comment records into list items: full comments, placeholders for deleted or ignored ones, and a
 * more item that stands in for folded replies. EntryModel is a view model that holds the post's
 * identifiers, settings and use cases. Its inner ItemsManager keeps the mutable list state and
 * lookup maps, which setComments rebuilds on every call. Folding per thread is driven by
 * collapsedIds through setExpandedState, so a change there shows only after the next setComments.
 * Position lookups fall back to 0 for unknown ids.
 */
package ru.galnelio.osnova.mvvm.model

import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.collection.ArrayMap
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaItemsManager
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.sdk.model.Booster
import ru.galnelio.osnova.usecase.booster.BoosterHitsUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.util.Layout
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.listitem.CommentHiddenListItem
import ru.galnelio.osnova.view.listitem.CommentListItem
import ru.galnelio.osnova.view.listitem.CommentsMoreListItem
import ru.galnelio.osnova.view.listitem.EntryTopListItem
import ru.galnelio.osnova.view.listitem.WebViewListItem
import ru.galnelio.osnova.view.widget.CustomWebView
import ru.galnelio.osnova.view.widget.blocks.YaMusicBlockView
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener

class EntryModel(
    private val settings: CustomWebView.Settings,
    private val entryId: Int,
    private val url: String,
    private val autoOpen: Boolean,
    private val entryId2: Int,
    private val commentId: Int?,
    private val tags: List<String>,
    private val networkManager: NetworkManager,
    private val boosterHitsUseCase: BoosterHitsUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase,
    private val layout: Layout
) : BaseViewModel() {

    /**
     * Outcome of the last comments load, stored through setState and read back through state; the
     * error values separate missing authorization, missing access and rate limiting.
     */
    enum class CommentsState { NORMAL, LOADING, ERROR,
        ERROR_NOT_AUTHORIZED, ERROR_HAVE_NOT_ACCESS, ERROR_TOO_MANY_REQUESTS }

    /**
     * Being an inner class, it reads settings, entryId and the other members of the enclosing
     * EntryModel directly, and its listeners are built with that model so their callbacks can
     * reach it.
     */
    inner class ItemsManager : OsnovaItemsManager() {

        /* Entry */
        private val webViewListItem = WebViewListItem(configuration, settings, entryId)
        private var commentsState = CommentsState.NORMAL
        private var expanded = false
        private var booster: Booster? = null
        private var isLoading = false
        private var showComments = true

        /* Comments data */
        private val positionsById = ArrayMap<Int, Int>()
        /**
         * Maps a shown comment's id to the id of its thread's top-level comment, or -1 for a
         * top-level comment; getParentCommentPosition resolves it through positionsById.
         */
        private val itemIndexes = ArrayMap<Int, Int>()
        /**
         * Holds each comment that is pinned to the entry, keyed and valued by its own id.
         */
        private val indexByEntryId = ArrayMap<Int, Int>()
        private val anchorPositions = HashMap<String, Int>()
        private val items = ArrayList<OsnovaListItem>()
        private val commentItems = ArrayList<OsnovaListItem>()
        /**
         * Fold state per thread, keyed by top-level comment id: no key shows the thread in full,
         * false keeps only the first few visible replies, and true sends every reply into the
         * avatar list of a more item (see setComments).
         */
        private val collapsedIds = SparseBooleanArray()

        /* Comments listeners */
        private val mediaLongClickListener: MediaLongClickListener = MediaLongListener(this@EntryModel)
        private val quizListener = QuizListener(this@EntryModel)
        private val yamusicListener: YaMusicBlockView.Listener = YaMusicListener(this@EntryModel)
        private val commentsListener = CommentsListener(this@EntryModel, this)
        private val authorAboutListener = AuthorAboutListener(this@EntryModel)
        private val entryTopListener: EntryTopListItem.Listener = EntryTopListener(this@EntryModel)

        /**
         * A top-level comment's stored parent is -1, so its lookup goes to position -1 and, like
         * an unknown id, falls back to 0.
         */
        fun getParentCommentPosition(commentId: Int): Int {
            val parentId = itemIndexes[commentId]
            return getCommentPosition(parentId ?: 0)
        }

        /**
         * Matches only entries flagged pinnedBottom, and the first match wins.
         */
        fun getPinnedComment(commentId: Int): PinnedComment? =
            pinnedComments.firstOrNull { it.commentId == commentId && it.pinnedBottom }

        /**
         * An unknown id gives 0, so callers can't tell a missing comment from the first position.
         */
        fun getCommentPosition(commentId: Int): Int = positionsById[commentId] ?: 0

        val state: CommentsState
            get() = commentsState

        val webViewItem: WebViewListItem
            get() = webViewListItem

        fun isExpanded(): Boolean = expanded
        fun setExpanded(value: Boolean) { expanded = value }

        fun setBooster(value: Booster?) {
            booster = value
        }

        fun setState(value: CommentsState) {
            commentsState = value
        }

        /**
         * Passing set = false removes the thread's key, which restores the unfolded layout.
         */
        fun setExpandedState(id: Int, set: Boolean, expanded: Boolean) {
            if (set) {
                collapsedIds.put(id, expanded)
            } else {
                collapsedIds.delete(id)
            }
        }

        fun setLoadingMore(value: Boolean) {
            isLoading = value
        }

        fun setShowDeleted(value: Boolean) {
            showComments = value
        }

        /**
         * Rebuilds commentItems from comments in thread order: a level-0 comment opens a thread,
         * and the higher-level ones after it are its replies. Empty input leaves the cleared maps
         * and lists empty.
         */
        fun setComments(items: List<CommentPOJO>) {
            commentItems.clear()
            itemIndexes.clear()
            indexByEntryId.clear()
            pinnedComments.clear()

            if (items.isEmpty()) {
                return
            }
            val entryAuthorId = entry?.authorId
            var currentCommentsIds = mutableListOf<String>()
            // Author titles of visible comments, keyed by comment id and filled as the loop goes,
            // so a reply can name the author it answers.
            val users = SparseArray<String>()
            val currentMoreSet = mutableListOf<OsnovaListItem>()
            var topId = -1
            var topHasDonations = false
            var replyListCount = 0
            var topListItemCount = 0
            for ((i, comment) in items.withIndex()) {
                val previous = if (i - 1 >= 0) items[i - 1] else null
                val next = if (i + 1 < items.size) items[i + 1] else null
                // True only for a reply whose thread has a fold entry; isExpanded reads that entry
                // and is false when it is absent.
                val isTopOpen = (comment.level ?: 0) > 0 && topId != -1 && collapsedIds.indexOfKey(topId) >= 0
                val isExpanded = collapsedIds.get(topId)

                val title = comment.author?.title
                if (!title.isNullOrEmpty() && comment.hidden == false) {
                    users.append(comment.id, title)
                }

                // A level-0 comment resets every per-thread counter and buffer. currentMoreSet is
                // cleared rather than replaced, because its items were already copied into
                // commentItems at the end of the previous thread.
                if (comment.level == 0) {
                    topId = comment.id
                    topHasDonations = comment.donation?.count ?: 0 > 0
                    replyListCount = 0
                    currentCommentsIds = mutableListOf()
                    currentMoreSet.clear()
                    topListItemCount = 0
                }

                // if top comment has donations - don't show replies
                val max = if (topHasDonations && commentsSorting == CommentsSorting.HOTNESS) 0 else 4

                // With max = 4 and a fold entry of false, the first four visible replies are
                // rendered, and from the fifth on each reply only adds its avatar. replyListCount
                // is bumped after this check, and hidden or ignored replies don't count toward it.
                if (!isTopOpen || (!isExpanded && replyListCount < max)) {
                    var item: OsnovaListItem? = null

                    // A pinned comment at the head of the list is treated as top-level.
                    if (i == 0 && comment.currentPinned == true) {
                        comment.level = 0
                    }

                    // A deleted comment gets a placeholder except in two cases. One is a reply
                    // that follows no comment or another non-visible one, so a run of them shows
                    // one placeholder. The other is a top-level comment directly followed by
                    // another top-level one. Ignored comments follow the same rule, except that a
                    // reply with no previous comment still gets a placeholder.
                    val showDeleted = !(comment.level != 0 && (previous == null || previous.hidden != false)) &&
                            !(comment.level == 0 && next?.level == 0) && comment.hidden == true
                    val showIgnored = !(comment.level != 0 && previous != null && previous.disavowed == true) &&
                            !(comment.level == 0 && next?.level == 0) && comment.disavowed == true
                    // Both flags must be explicitly false; a null in either drops the comment.
                    val showComment = comment.hidden == false && comment.disavowed == false
                    if (showDeleted) {
                        item = CommentHiddenListItem(comment.id, comment.level ?: 0, R.string.comment_is_deleted)
                    } else if (showIgnored) {
                        item = CommentHiddenListItem(comment.id, comment.level ?: 0, R.string.comment_is_ignored)
                    } else if (showComment) {
                        val currentTopId = if (comment.level != 0 && topId != -1) {
                            topId
                        } else {
                            -1
                        }
                        itemIndexes.put(comment.id, currentTopId)
                        // replyUser is set only for a reply that follows another reply which is
                        // neither hidden nor ignored, and only when the target's author is in
                        // users; otherwise it is null.
                        val data = CommentListItem.Data(
                                comment = comment,
                                replyUser = if (comment.replyId == 0 ||
                                        (previous != null && (previous.level ?: 0) <= 0) ||
                                        previous?.hidden == true ||
                                        previous?.disavowed == true) null else
                                    users.get(comment.replyId ?: 0),
                                parentId = currentTopId,
                                highlighted = (collapsedCommentIds.isNotEmpty()
                                        && collapsedCommentIds.contains(comment.id))
                                        || (position == comment.id),
                                postAuthor = entryAuthorId == comment.currentUserId)
                        item = CommentListItem(data, gson)
                        item.listener = commentsListener
                        item.mediaLongClickListener = mediaLongClickListener
                        // Counts full comments only, so a thread made only of placeholders is
                        // dropped below unless its fold state says otherwise.
                        topListItemCount++
                    }
                    if (item != null) {
                        currentMoreSet.add(item)
                    }
                } else {
                    // A folded reply adds an avatar URL of size 108, or a fixed placeholder string
                    // when none can be built.
                    val avatar = LeonardoOsnova.build(comment.author?.uid, 108)
                    currentCommentsIds.add(if (avatar.isNullOrEmpty()) "https://null" else avatar)
                }

                // Add expand/collapse button
                if (next == null || next.level == 0) {
                    if (currentCommentsIds.isNotEmpty()) {
                        if (collapsedIds.indexOfKey(topId) >= 0) {
                            val moreItem = CommentsMoreListItem(topId, currentCommentsIds)
                            moreItem.listener = commentsMoreListener
                            currentMoreSet.add(moreItem)
                        }
                        currentCommentsIds = mutableListOf()
                    }
                    if (topListItemCount > 0 || isTopOpen || isExpanded)
                        this.commentItems.addAll(currentMoreSet)
                }
                if (comment.level ?: 0 > 0) {
                    if (comment.disavowed == false && comment.hidden == false) {
                        replyListCount++
                    }
                }
                // Each pinned occurrence is recorded with its thread's top id, and the last
                // argument tells whether the same comment id was already recorded.
                if (comment.currentPinned == true) {
                    val existingComment = pinnedComments.firstOrNull { it.commentId == comment.id }
                    pinnedComments.add(PinnedComment(comment.id, topId, existingComment != null))
                }
                if (comment.currentPinned == true && comment.currentToEntry == true) {
                    indexByEntryId.put(comment.id, comment.id)
                }
            }
        }
    }
}
