/*
 * Turns one loaded entry into the ordered list of items a list screen shows, and keeps per-entry
 * state for comments and scrolling. The inner ItemsManager reads the entry data held by the model
 * and rebuilds its item list in a fixed order: a spacer, a header item, one item per recognised
 * content block, then optional filled, thanks and complete markers. Each item gets a listener that
 * the manager creates once, so every rebuild reuses the same listener objects. While it builds,
 * the manager records the item index of each anchored block so anchors can later be mapped to list
 * positions.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.collection.ArrayMap
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaItemsManager
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.VotersRepo
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryHitsUseCase
import ru.galnelio.osnova.usecase.entry.EntryRemoveUseCase
import ru.galnelio.osnova.usecase.entry.EntryReportUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveHitsCountUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveSeenCommentsCountUseCase
import ru.galnelio.osnova.usecase.entry.EntryVoteUseCase
import ru.galnelio.osnova.usecase.repost.RepostSubsitesUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.listitem.CommentsAddListItem
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.EntryAudioListItem
import ru.galnelio.osnova.view.listitem.EntryBlockListItem
import ru.galnelio.osnova.view.listitem.EntryCompleteListItem
import ru.galnelio.osnova.view.listitem.EntryFilledListItem
import ru.galnelio.osnova.view.listitem.EntryMediaListItem
import ru.galnelio.osnova.view.listitem.EntryQuizListItem
import ru.galnelio.osnova.view.listitem.EntryThanksListItem
import ru.galnelio.osnova.view.listitem.EntryTopListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.WebViewListItem
import ru.galnelio.osnova.view.widget.CustomWebView
import ru.galnelio.osnova.view.widget.blocks.YaMusicBlockView
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener

/**
 * Takes per-entry arguments (ids, url, an optional comment id, open and scroll flags) together
 * with repositories and use cases; the Factory below declares a create method with the same
 * per-entry arguments plus a tags list, which this constructor does not take.
 */
class EntryModel(
    private val settings: CustomWebView.Settings,
    private val entryId: Int,
    private val url: String,
    private val autoOpen: Boolean,
    private val entryId2: Int,
    private val commentId: Int?,
    private val autoScroll: Boolean,
    private val networkManager: NetworkManager,
    private val entriesRepo: EntriesRepo,
    private val votersRepo: VotersRepo,
    private val entryReportUseCase: EntryReportUseCase,
    private val entrySaveHitsCountUseCase: EntrySaveHitsCountUseCase,
    private val entrySaveSeenCommentsCountUseCase: EntrySaveSeenCommentsCountUseCase,
    private val entryVoteUseCase: EntryVoteUseCase,
    private val entryRemoveUseCase: EntryRemoveUseCase,
    private val entryHitsUseCase: EntryHitsUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val repostSubsitesUseCase: RepostSubsitesUseCase,
    private val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase
) : BaseViewModel() {

    /**
     * Being an inner class lets the manager read the model's settings, entryId and entry data
     * directly, and hand this@EntryModel to its listeners.
     */
    private inner class ItemsManager : OsnovaItemsManager() {
        var isLoading: Boolean = false
        private var expanded = false
        private val positionsById: ArrayMap<Int, Int> = ArrayMap()
        private val itemIndexes: ArrayMap<Int, Int> = ArrayMap()
        /**
         * Maps a block's anchor string to the index its item takes in items; it is rebuilt from
         * scratch on every rebuildItems call.
         */
        private val anchorPositions = HashMap<String, Int>()
        private val items: MutableList<OsnovaListItem> = mutableListOf()
        private val commentItems: MutableList<OsnovaListItem> = mutableListOf()
        /**
         * Created once per manager from configuration, settings and entryId, not in rebuildItems.
         */
        val webViewItem: WebViewListItem = WebViewListItem(configuration, settings, entryId)
        /**
         * Starts as NORMAL and holds one of the CommentsState values.
         */
        var commentsState: CommentsState = CommentsState.NORMAL

        var showComments: Boolean = true

        private val mediaLongListener: MediaLongClickListener = MediaLongListener(this@EntryModel)
        private val quizListener: QuizListener = QuizListener(this@EntryModel)
        private val yamusicListener: YaMusicBlockView.Listener = YaMusicListener(this@EntryModel)
        /**
         * Unlike the other listeners, this one also receives the manager itself as well as the
         * model.
         */
        private val commentsListener: CommentsListener = CommentsListener(this@EntryModel, this)
        private val commentAddListener: CommentsAddListItem.Listener = CommentAddListener(this@EntryModel)
        private val entryTopListener: EntryTopListItem.Listener = EntryTopListener(this@EntryModel)
        private val entryThanksListener: EntryThanksListener = EntryThanksListener(this@EntryModel)
        private val commentsStartListener: CommentsStartListItem.Listener = CommentsStartListener(this@EntryModel)
        private val retryListener: ErrorRetryListItem.Listener = RetryListener(this@EntryModel)
        private val linkWidgetListener: LinkWidgetListener = LinkWidgetListener(this@EntryModel)

        /**
         * If no entry is loaded, it returns at once and items keeps whatever it held before.
         * Otherwise both collections are cleared first, so calling it again never duplicates
         * items.
         */
        fun rebuildItems() {
            val pojo: EntryPOJO = entryPojo ?: return

			// Build list
            anchorPositions.clear()
            items.clear()
			items.add(SpaceListItem(SpaceListItem.Data(8, R.color.osnova_theme_skins_ItemsBackground)))
            // A missing date becomes 0L, while every other absent nested field (likes, author,
            // subsite, counters) is passed on as null.
            items.add(EntryTopListItem(
                pojo.id,
                pojo.type,
                pojo.title,
                pojo.date ?: 0L,
                pojo.isFavorited,
                pojo.isPinned,
                pojo.isEditorial,
                pojo.url,
                pojo.isRepost,
                pojo.counters?.reposts,
                pojo.commentsCount,
                pojo.repostSubsite?.name,
                pojo.likes?.isLiked,
                pojo.likes?.isHidden,
                pojo.likes?.summ,
                pojo.likes?.count,
                pojo.author?.id,
                pojo.author?.type,
                pojo.author?.name,
                pojo.author?.avatar,
                pojo.author?.isVerified,
                pojo.subsite?.id,
                "",
                pojo.subsite?.type,
                pojo.subsite?.name,
                pojo.subsite?.isSubscribed,
                pojo.subsite?.avatar,
                pojo.subsite?.isVerified
            ).also { it.setListener(entryTopListener) });

			pojo.blocks.forEachIndexed { _, block ->
				if (block.anchor.isNotEmpty()) {
					// items.size is read before the block's item is added, so it equals that
					// item's future index. For example, after the spacer and the header the size
					// is 2, so a first anchored block maps to 2. If the block then adds nothing
					// (an unknown type or a skipped quiz), the anchor points at whatever item is
					// added next.
					anchorPositions[block.anchor] = items.size
				}

				// Text-like types get only a markdown listener; telegram, tweet and video also get
				// a media long-click listener; special_button, delimiter and code get no listener.
				// Any other type adds no item.
				when (block.type) {
					"header",
					"number",
					"person",
					"list",
					"incut",
					"quote",
					"text",
					"warning" -> items.add(EntryBlockListItem(block, gson).also { it.setMarkdownListener(markdownLongClickListener) })
					"telegram",
					"tweet",
					"video" -> items.add(EntryBlockListItem(block, gson).also {
						it.setMarkdownListener(markdownLongClickListener)
						it.setMediaLongClickListener(mediaLongListener)
					})
					"special_button",
					"delimiter",
                    "code" -> items.add(EntryBlockListItem(block, gson))
					"link" -> items.add(EntryBlockListItem(block, gson).also { it.setLinkListener(linkWidgetListener) })
					"quiz" -> {
						// A quiz item appears only when quizzes are enabled for the entry and the
						// block actually carries quiz data; otherwise the block adds nothing.
						if (pojo.isQuizEnabled) {
							val quiz: Embeds.DBBlockQuiz? = block.quiz
							if (quiz != null) {
								items.add(EntryQuizListItem(pojo.id, quiz, block.cover).also { it.setListener(quizListener) })
							}
						}
					}
					"audio" -> items.add(EntryAudioListItem(
						block.id,
						block.audio?.hash,
						pojo.authorId,
						pojo.author?.name,
						block.audio,
						block.cover
					).also { it.setLongClickListener(mediaLongListener) })
					"media" -> items.add(EntryMediaListItem(block).also {
						it.setMarkdownDelegateClickListener(markdownLongClickListener)
						it.setMediaLongClickListener(mediaLongListener)
					})
					"yamusic" -> items.add(EntryBlockListItem(block, gson).also { it.setYaMusicListener(yamusicListener) })
                    else -> {}
				}
			}

			// Filled entry
			if (pojo.isFilled) {
				items.add(EntryFilledListItem())
			}

			// Thanks, unless the thanks subsite is missing or has a zero id
			if (pojo.isThanksEnabled && pojo.thanksSubsite != null && pojo.thanksSubsite?.id != 0) {
				// The cast relies on the null check in the condition above.
				items.add(EntryThanksListItem(pojo.thanksSubsite as DBSubsite).also { it.setListener(entryThanksListener) })
			}

			// Complete entry
			if (pojo.isComplete) {
				// The complete marker always comes last, after the filled and thanks items.
				items.add(EntryCompleteListItem())
			}
		}
    }

    /**
     * The three error variants separate failures caused by missing authorization, missing access
     * and too many requests from a general ERROR.
     */
    private enum class CommentsState {
        NORMAL,
        LOADING,
        ERROR,
        ERROR_NOT_AUTHORIZED,
        ERROR_HAVE_NOT_ACCESS,
        ERROR_TOO_MANY_REQUESTS
    }

    /**
     * Each action carries an integer code, from 0 for NONE to 4 for SCROLL_TO_CREATED_COMMENT, in
     * declaration order.
     */
    enum class Action(val value: Int) {
        NONE(0),
        SCROLL_TO_COMMENT(1),
        SCROLL_TO_COMMENTS(2),
        SCROLL_TO_NEW_COMMENT(3),
        SCROLL_TO_CREATED_COMMENT(4);
    }

    /**
     * Being a data class, two pinned comments are equal when their ids and their pinnedBottom flag
     * all match.
     */
    private data class PinnedComment(
        val commentId: Int,
        val parentCommentId: Int,
        val pinnedBottom: Boolean
    )

    /**
     * Builds a model from per-entry arguments; the dependencies the constructor also needs are not
     * part of this signature.
     */
    interface Factory {
        fun create(
            settings: CustomWebView.Settings,
            entryId: Int,
            url: String,
            autoOpen: Boolean,
            entryId2: Int,
            commentId: Int?,
            autoScroll: Boolean,
            tags: List<String>
        ): EntryModel
    }

    /**
     * An empty companion object still gives the class a place where extension members can be
     * declared.
     */
    companion object
}
