/*
 * Builds the rows of one entry screen: the entry body, top and bottom bars, an author block, an
 * optional promo banner and the comments section. The view model holds the entry's ids, web-view
 * settings and use cases. Its inner ItemsManager turns that state into OsnovaListItem rows in
 * buildItems and records in positionsById the row index of some rows. Most row listeners only post
 * a string through messageEvent for the screen to act on. Quiz votes, closing the banner and
 * comment retries run use cases or loadComments inside launch. Each buildItems call shows the
 * state at that moment, so changes appear only after it runs again.
 */
package ru.galnelio.osnova.mvvm.model

import android.util.Log
import android.util.SparseBooleanArray
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import kotlin.Pair
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaItemsManager
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.model.Booster
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.VotersRepo
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.booster.BoosterDailyUseCase
import ru.galnelio.osnova.usecase.booster.BoosterHitsUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryReportUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveSeenCommentsCountUseCase
import ru.galnelio.osnova.usecase.entry.EntrySubscribeThreadUseCase
import ru.galnelio.osnova.usecase.entry.EntryUnpublishUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.usecase.repost.RepostSubsitesUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.listitem.AuthorAboutListItem
import ru.galnelio.osnova.view.listitem.CommentsAddListItem
import ru.galnelio.osnova.view.listitem.CommentsListItem
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.DividerListItem
import ru.galnelio.osnova.view.listitem.EntryBottomListItem
import ru.galnelio.osnova.view.listitem.EntryTopListItem
import ru.galnelio.osnova.view.listitem.EntryViewsListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.MessageListItem
import ru.galnelio.osnova.view.listitem.MockListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.ViewsPromoListItem
import ru.galnelio.osnova.view.listitem.WebViewListItem
import ru.galnelio.osnova.view.widget.CustomWebView
import ru.galnelio.osnova.view.widget.EntryBottomView
import ru.galnelio.osnova.view.widget.blocks.AuthorBlockView
import ru.galnelio.osnova.view.widget.blocks.QuizBlockView
import ru.galnelio.osnova.view.widget.blocks.YaMusicBlockView
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener

class EntryModel : BaseViewModel() {

    /*
        Entry data
     */
    private val settings: CustomWebView.Settings
    /**
     * Used by the web-view row, by both bar data objects and in the repost message string.
     */
    private val entryId: Int
    private val url: String?
    private val autoOpen: Boolean
    private val entryId2: Int
    private val autoScroll: Boolean
    private val tags: List<String>?

    private val networkManager: NetworkManager
    private val commentsRepo: CommentsRepo
    private val votersRepo: VotersRepo
    private val entryUseCase: EntryUseCase
    private val entryReportUseCase: EntryReportUseCase
    private val entrySubscribeThreadUseCase: EntrySubscribeThreadUseCase
    private val entrySaveSeenCommentsCountUseCase: EntrySaveSeenCommentsCountUseCase
    private val entryUnpublishUseCase: EntryUnpublishUseCase
    private val boosterHitsUseCase: BoosterHitsUseCase
    private val boosterDailyUseCase: BoosterDailyUseCase
    private val commentVoteUseCase: CommentVoteUseCase
    private val quizVoteUseCase: QuizVoteUseCase
    private val repostSubsitesUseCase: RepostSubsitesUseCase
    private val faveUseCase: FaveUseCase
    private val musicConnection: MusicConnection

    private val commentEvent2: MutableLiveData<LiveDataEvent<Pair<CommentPOJO, List<String>>>>
    /**
     * The one channel for every request from a listener to the screen. Values go out through
     * postValue, so listeners may fire from any thread. Each value is wrapped in LiveDataEvent.
     */
    private val messageEvent: MutableLiveData<LiveDataEvent<String>>

    /**
     * Chooses what buildItems puts under the comments header. ERROR gives a retry row.
     * NOT_AUTHORIZED and HAVE_NOT_ACCESS give the same unavailable message. TOO_MANY_REQUESTS
     * gives a rate-limit message. LOADING with no comments gives five placeholders. Otherwise the
     * comments, or an add-comment row, are shown.
     */
    enum class CommentsState {
        NORMAL, LOADING, ERROR, ERROR_NOT_AUTHORIZED, ERROR_HAVE_NOT_ACCESS, ERROR_TOO_MANY_REQUESTS
    }

    /**
     * Owns the row lists and the state flags, and builds the visible list from them. Because it is
     * an inner class, it reads the outer model's settings, entryId, messageEvent and use cases
     * directly.
     */
    inner class ItemsManager : OsnovaItemsManager() {
        /**
         * Running row index during a build, set to 0 at the start. Each addToCounter call passes
         * the number of rows just added, so that values stored in positionsById line up with list
         * indexes.
         */
        private var counter = 0
        /**
         * When non-null, buildItems adds a spacer and a promo banner after the author block.
         */
        private var booster: Booster? = null
        /**
         * Takes effect only when showComments is false. The list is then just a loading comments
         * header and five comment placeholders.
         */
        private var isLoading = false
        private var expanded = false

        /**
         * Maps comment item ids, plus the negative marker keys, to row indexes. It is cleared at
         * the start of every build so that rows from an older list do not remain.
         */
        private val positionsById: ArrayMap<Int, Int> = ArrayMap()
        private val itemIndexes: ArrayMap<Int, Int> = ArrayMap()
        private val anchorPositions: HashMap<String, Int> = hashMapOf()

        /**
         * Rows of the entry body. buildItems works on a copy, so the inserted top bar and views
         * row never stay in this list.
         */
        private val items: MutableList<OsnovaListItem> = arrayListOf()
        /**
         * Comment rows, appended in order after the comments header when the state allows it.
         */
        private val commentItems: MutableList<OsnovaListItem> = arrayListOf()
        /**
         * Written here only by commentsListener.
         */
        private val collapsedIds: SparseBooleanArray = SparseBooleanArray()
        /**
         * Created once per manager, so every build that is not yet loaded reuses the same web-view
         * row instance.
         */
        private val webViewItem =
            WebViewListItem(configuration, settings, entryId)

        private var commentsState = CommentsState.NORMAL
        private var showComments = false

        private val mediaLongListener: MediaLongClickListener = object : MediaLongClickListener {
            override fun onLongClicked(url: String) {
                messageEvent.postValue(LiveDataEvent(url))
            }
        }

        /**
         * A failed vote is reported through messageEvent with the exception's localized message,
         * or an empty string when it has none.
         */
        private val quizListener = object : QuizBlockView.Listener {
            override fun onAnswerClicked(itemId: Int, answerId: Int, voteId: Int) {
                launch {
                    try {
                        quizVoteUseCase(itemId, answerId, voteId)
                    } catch (e: Throwable) {
                        messageEvent.postValue(LiveDataEvent(e.localizedMessage ?: ""))
                    }
                }
            }
        }

        private val yamusicListener: YaMusicBlockView.Listener = object : YaMusicBlockView.Listener {
            override fun onItemClicked(itemId: String) {
                Log.d("EntryModelYa", "Item click with id $itemId")
            }
        }

        /**
         * Marks the selected comment id as not collapsed. When no comment is selected, id 0 is
         * used.
         */
        private val commentsListener = object : CommentsListItem.Listener {
            override fun onShowRepliesClicked() {
                collapsedIds.put(selectedCommentId ?: 0, false)
            }
        }

        /**
         * Like the other message listeners below, it posts a fixed string or a prefixed id:
         * "add_comment", "subsite-<id>", "menu", "subsite_repost-<entryId>" or
         * "sorting-<commentsSorting>".
         */
        private val commentAddListener: CommentsAddListItem.Listener = object : CommentsAddListItem.Listener {
            override fun onAddCommentWanted() {
                messageEvent.postValue(LiveDataEvent("add_comment"))
            }
        }

        private val authorAboutListener = object : AuthorBlockView.Listener {
            override fun onAuthorWanted(id: Int) {
                messageEvent.postValue(LiveDataEvent("subsite-$id"))
            }
        }

        private val entryTopListener: EntryTopListItem.Listener = object : EntryTopListItem.Listener {
            override fun onMenuWanted() {
                messageEvent.postValue(LiveDataEvent("menu"))
            }
        }

        private val entryBottomListener = object : EntryBottomView.Listener {
            override fun onRepostWanted() {
                messageEvent.postValue(LiveDataEvent("subsite_repost-$entryId"))
            }
        }

        private val commentsStartListener: CommentsStartListItem.Listener = object : CommentsStartListItem.Listener {
            override fun onSortingChooserWanted() {
                messageEvent.postValue(LiveDataEvent("sorting-$commentsSorting"))
            }
        }

        /**
         * Closing only runs boosterDailyUseCase. The booster field is left as it is, so the banner
         * stays in this list until it is rebuilt from changed state.
         */
        private val entryBannerListener: ViewsPromoListItem.Listener = object : ViewsPromoListItem.Listener {
            override fun onCloseClicked() {
                launch {
                    boosterDailyUseCase()
                }
            }
        }

        /**
         * Retrying reloads the comments through loadComments. The error row is replaced only when
         * a later build sees a different commentsState.
         */
        private val retryListener: ErrorRetryListItem.Listener = object : ErrorRetryListItem.Listener {
            override fun onRetry() {
                loadComments()
            }
        }

        private val webViewListener = object : CustomWebView.Listener {
            override fun onUrlClicked(url: String) {
                messageEvent.postValue(LiveDataEvent(url))
            }
        }

        /**
         * The first branch that matches decides the layout. showComments gives a single entry
         * placeholder. isLoading gives a loading header plus comment placeholders. Otherwise the
         * full list is built: body, bars, author, banner and comments, with positions recorded
         * along the way.
         */
        override fun buildItems(): List<OsnovaListItem> {
            counter = 0
            positionsById.clear()

            val list = arrayListOf<OsnovaListItem>()
            if (showComments) {
                list.add(MockListItem(MockListItem.MockType.Entry))
            } else if (isLoading) {
                list.add(
                    CommentsStartListItem(
                        CommentsStartListItem.Data(
                            0,
                            false,
                            commentsSorting.ordinal,
                            true
                        ),
                        commentsStartListener,
                        auth
                    )
                )

                // This branch never advances counter or records positions. It only shows the
                // loading skeleton.
                repeat(5) { list.add(MockListItem(MockListItem.MockType.Comment)) }
            } else {
                // Here items still means the field, because the local copy is declared below. More
                // than four body rows are required, which keeps the insert at index 3 in range.
                // For example, 5 rows give a size of 5, and index 3 is valid.
                val hasTopBar = entryPojo?.isTopBarEnabled == true && items.size > 4
                var entryBottomItem: EntryBottomListItem? = null
                var viewsItem: EntryViewsListItem? = null
                if (hasTopBar) {
                    // Same fields as the bottom bar. It differs only in the four boolean flags
                    // after the like count and in the "entryBottomView-top" tag.
                    val data = EntryBottomView.Data(
                        entryId,
                        entryPojo?.type,
                        entryPojo?.isCommentsEnabled,
                        false,
                        entryPojo?.counters?.comments,
                        selectedCommentId,
                        entryPojo?.counters?.reposts,
                        entryPojo?.subsite?.id,
                        entryPojo?.isFavorited,
                        entryPojo?.counters?.favorites,
                        entryPojo?.isVotingEnabled,
                        entryPojo?.likes?.isLiked,
                        entryPojo?.likes?.isHidden,
                        entryPojo?.likes?.summ,
                        entryPojo?.likes?.count,
                        true,
                        false,
                        false,
                        true,
                        entryPojo?.isEditable,
                        null,
                        null,
                        entryPojo?.hitsCount,
                        "entryBottomView-top"
                    )
                    entryBottomItem = EntryBottomListItem(data, false).apply {
                        setListener(entryBottomListener)
                    }
                } else {
                    // The views counter row is used only when there is no top bar, and it goes at
                    // the end of the body. A missing hit count shows as 0.
                    viewsItem = EntryViewsListItem(entryPojo?.hitsCount ?: 0)
                }

                // A local copy that hides the field, so the inserts below leave the stored body
                // rows unchanged.
                val items = items.toMutableList()

                if (entryBottomItem != null) {
                    // The top bar becomes the fourth body row.
                    items.add(3, entryBottomItem)
                }

                if (viewsItem != null) items.add(viewsItem)

                // Until isLoaded is true, the whole body, including the top bar or views row, is
                // replaced by the single web-view row. For example, 6 body rows plus a top bar
                // advance counter by 7 when loaded, but by 1 when not.
                list.addAll(if (isLoaded) items else listOf(webViewItem))
                addToCounter(if (isLoaded) items.size else 1)

                // The bottom bar is added only when the entry type is known and is not 3.
                if (entryPojo?.type != null) {
                    if (entryPojo?.type != 3) {
                        val data = EntryBottomView.Data(
                            entryId,
                            entryPojo?.type,
                            entryPojo?.isCommentsEnabled,
                            false,
                            entryPojo?.counters?.comments,
                            selectedCommentId,
                            entryPojo?.counters?.reposts,
                            entryPojo?.subsite?.id,
                            entryPojo?.isFavorited,
                            entryPojo?.counters?.favorites,
                            entryPojo?.isVotingEnabled,
                            entryPojo?.likes?.isLiked,
                            entryPojo?.likes?.isHidden,
                            entryPojo?.likes?.summ,
                            entryPojo?.likes?.count,
                            true,
                            true,
                            false,
                            false,
                            entryPojo?.isEditable,
                            null,
                            null,
                            entryPojo?.hitsCount,
                            "entryBottomView-bottom"
                        )
                        val item = EntryBottomListItem(data, true)

                        item.setListener(entryBottomListener)

                        list.add(item)

                        // -67 marks the position of the bottom bar
                        positionsById[-67] = counter
                        addToCounter(1)
                    }
                }

                entryPojo?.run {
                    // The author block needs an author. Type 1 shows it even before loading. Any
                    // other known type except 3 shows it only once isLoaded is true.
                    if (author != null && (type == 1 || (isLoaded && type != null && type != 3))) {

                        list.add(DividerListItem(height = 1.0f))

                        val authorData = AuthorBlockView.Data(
                            id,
                            author?.id,
                            "",
                            author?.name,
                            author?.avatarUrl,
                            author?.isSubscribed ?: false,
                            author?.createdAt ?: 0L,
                            author?.subscribersCount,
                            author?.isVerified,
                            author?.isMuted ?: false,
                            author?.isBlocked ?: false,
                            author?.description
                        )
                        val authorItem =
                            AuthorAboutListItem(authorData).apply {
                                setListener2(authorAboutListener)

                                setMarkdownDelegateClickListener2(entryId)
                            }

                        list.add(authorItem)

                        // Counts two rows: the divider and the author block.
                        addToCounter(2)
                    }

                    // Loads the author once while the author's data is incomplete
                    if (authorId != 0 && !isExpanded()) {
                        if (author?.isSubscribed == null ||
                            author?.isMuted == null ||
                            author?.isBlocked == null ||
                            author?.createdAt == 0L
                        ) {
                            // The flag is set before the job starts, so rebuilds that happen while
                            // the author loads skip this block.
                            setExpanded(true)

                            startVoteJob(authorId)
                        }
                    }
                }

                booster?.let {
                    list.add(
                        SpaceListItem(
                            SpaceListItem.Data(
                                colorRes = R.color.osnova_theme_skins_Background,
                                heightRes = R.dimen.vertical_space
                            )
                        )
                    )
                    list.add(
                        ViewsPromoListItem(
                            configuration,
                            ViewsPromoListItem.Data.from(it),
                            "entry"
                        ).apply {
                            setListener(entryBannerListener)
                        }
                    )

                    // Counts the spacer and the banner.
                    addToCounter(2)
                }

                // The whole comments section, including any error rows, appears only when comments
                // are enabled for the entry.
                if (entryPojo?.isCommentsEnabled == true) {
                    list.add(
                        SpaceListItem(
                            SpaceListItem.Data(
                                colorRes = R.color.osnova_theme_skins_Background,
                                heightRes = R.dimen.vertical_space
                            )
                        )
                    )

                    addToCounter(1)

                    val commentsStartItem =
                        CommentsStartListItem(
                            CommentsStartListItem.Data(
                                entryPojo?.counters?.comments ?: 0,
                                entryPojo?.isCommentsSubscribed ?: false,
                                commentsSorting.ordinal,
                                commentsState == CommentsState.LOADING
                            ),
                            commentsStartListener,
                            auth
                        )
                    list.add(commentsStartItem)

                    // -4 marks the position of the comments header
                    positionsById[-4] = counter
                    addToCounter(1)

                    when (commentsState) {
                        CommentsState.ERROR -> {
                            list.add(ErrorRetryListItem().apply {
                                setListener(retryListener)
                            })

                            addToCounter(1)
                        }
                        CommentsState.ERROR_NOT_AUTHORIZED, CommentsState.ERROR_HAVE_NOT_ACCESS -> {
                            list.add(
                                MessageListItem(
                                    MessageListItem.Data(
                                        R.string.error_default,
                                        R.string.message_comments_unavailable
                                    )
                                )
                            )

                            addToCounter(1)
                        }
                        CommentsState.ERROR_TOO_MANY_REQUESTS -> {
                            list.add(
                                MessageListItem(
                                    MessageListItem.Data(
                                        R.string.error_default,
                                        R.string.message_too_many_request
                                    )
                                )
                            )

                            addToCounter(1)
                        }
                        else -> {
                            // Placeholders appear only when there are no comments yet. During
                            // LOADING with existing comments, the else-if below keeps showing
                            // them. The build ends early here because nothing can follow the
                            // placeholders.
                            if (commentsState == CommentsState.LOADING && commentItems.isEmpty()) {
                                repeat(5) { list.add(MockListItem(MockListItem.MockType.Comment)) }

                                addToCounter(5)
                                resetCounter(0)

                                return list
                            } else if (commentItems.isNotEmpty()) {
                                for (i in this.commentItems) {
                                    val item = i
                                    list.add(item)

                                    // The comment's itemId is cast to Int to serve as its key, so
                                    // the row can later be found by id.
                                    positionsById[item.itemId.toInt()] = counter
                                    addToCounter(1)
                                }
                            } else {
                                // Reached in NORMAL state, or LOADING with no comments, when the
                                // list is empty. An add-comment row is shown instead.
                                list.add(CommentsAddListItem(commentAddListener, auth))

                                addToCounter(1)
                            }
                        }
                    }
                }
            }

            resetCounter(0)

            return list
        }
    }
}
