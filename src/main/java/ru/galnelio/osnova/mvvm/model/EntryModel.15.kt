/*
 * Backs an entry screen by turning websocket comment updates and list-item callbacks into posts on
 * event channels handed in by the creator. updateComments runs its loading steps one after another
 * on the IO dispatcher. Back on the main dispatcher, it gives the comments to the items manager,
 * publishes the rebuilt adapter list and the entry, and signals that loading finished. The inner
 * ItemsManager owns the list state and one listener object per item type. Most listeners post to
 * the shared navigationEvents channel, so observers can tell actions apart only by the runtime
 * type of the posted value: an entry, a view, a string or a pair.
 */
package ru.galnelio.osnova.mvvm.model

import android.net.Uri
import android.util.SparseBooleanArray
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.adapter.OsnovaItemsManager
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.model.Booster
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntrySubscribeThreadUseCase
import ru.galnelio.osnova.util.helper.websocketio.FeedEventsHandler
import ru.galnelio.osnova.view.listitem.AuthorAboutListItem
import ru.galnelio.osnova.view.listitem.CommentsAddListItem
import ru.galnelio.osnova.view.listitem.CommentsListItem
import ru.galnelio.osnova.view.listitem.CommentsMoreListItem
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.EntryBottomListItem
import ru.galnelio.osnova.view.listitem.EntryQuizListItem
import ru.galnelio.osnova.view.listitem.EntryThanksListItem
import ru.galnelio.osnova.view.listitem.EntryTopListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.ViewsPromoListItem
import ru.galnelio.osnova.view.listitem.WebViewListItem
import ru.galnelio.osnova.view.widget.CustomWebView
import ru.galnelio.osnova.view.widget.LinkWidgetView
import ru.galnelio.osnova.view.widget.OsnovaTextView
import ru.galnelio.osnova.view.widget.blocks.YaMusicBlockView
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.ktx.postLiveDataEvent
import timber.log.Timber

/**
 * The LiveData and flow parameters are created outside; this model posts into them, so their
 * observers live with whoever built the model.
 */
class EntryModel(

    private val settings: CustomWebView.Settings,

    private val entryId: Int,

    private val showComments: Boolean,

    private val entryId2: Int,

    private val entrySubscribeThreadUseCase: EntrySubscribeThreadUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,

    private val scrollEvent: MutableLiveData<LiveDataEvent<Int>>,

    private val commentCounterEvents: MutableLiveData<LiveDataEvent<Pair<CommentPOJO, Int>>>,
    private val objectEvents: MutableLiveData<LiveDataEvent<Any>>,
    private val resultEvents: MutableLiveData<LiveDataEvent<Any>>,
    private val commentEvent: MutableLiveData<LiveDataEvent<Any>>,
    private val commentsCountFlow: MutableSharedFlow<Int>,
    private val navigationEvents: MutableLiveData<LiveDataEvent<Any>>,

    ) : BaseViewModel() {
    enum class CommentsState { NORMAL, LOADING, ERROR, ERROR_NOT_AUTHORIZED, ERROR_HAVE_NOT_ACCESS, ERROR_TOO_MANY_REQUESTS }

    /**
     * Read through selectedCommentId; it stays null until something assigns it.
     */
    private var commentsCount: Int? = null

    companion object

    // Applies a comments update received over the websocket; failures are only logged
    fun updateComments(its: FeedEventsHandler.WebSocketPayload.CommentsPayload): Job {
        // Launched on Main so that the LiveData posts and the entry update at the end run on the
        // main thread. Each withContext suspends until its block returns, so the IO steps never
        // overlap.
        return viewModelScope.launch(Dispatchers.Main) {
            try {
                // Step 1
                withContext(Dispatchers.IO) {
                    runStepOne(payload = its)
                }

                // Step 2
                val commentsTotal = withContext(Dispatchers.IO) {
                    runCommentsCount()
                }

                withContext(Dispatchers.IO) {
                    runStepTwo(commentsCount = commentsTotal)
                }

                // The counter is written before entryLiveData is posted further down, so observers
                // get the updated count.
                entry?.counters?.comments = commentsTotal

                // Step 3
                val comments = withContext(Dispatchers.IO) {
                    runComments()
                }

                // Runs only when the payload carries comments. For example, with a total of 40 and
                // commentIds reaching 15 after the add, the seen count becomes 25.
                if (its.comments.isNotEmpty()) {

                    val ids = its.comments.map { it.id }
                    commentIds.addAll(ids)
                    // Emits the collected id count paired with true; emit may suspend until
                    // collectors accept it.
                    commentsPairFlow.emit(Pair(commentIds.size, true))

                    entry?.commentsSeenCount?.count = commentsTotal - commentIds.size
                }

                itemsManager.setComments(comments)
                itemsLiveData.postValue(AdapterItems(itemsManager.buildItems(), true))
                postLiveDataEvent(commentsLoadingEvent, true)
                entry?.let { entryLiveData.postValue(it) }

                onCommentsUpdated()

            } catch (ex: Throwable) {
                Timber.e(ex)
            }
        }
    }

    /**
     * Each getter returns the constructor's own instance under another name, so a post through
     * either name reaches the same observers.
     */
    val openEditorEvent: MutableLiveData<LiveDataEvent<Any>>
        get() = navigationEvents
    val refreshEvent: MutableLiveData<LiveDataEvent<Any>>
        get() = objectEvents
    val commentsCountFlowValue: MutableSharedFlow<Int>
        get() = commentsCountFlow
    val retryEvent: MutableLiveData<LiveDataEvent<Any>>
        get() = resultEvents
    val scrollEventValue: MutableLiveData<LiveDataEvent<Any>>
        get() = commentEvent
    /**
     * Despite its name, this returns the private commentsCount field.
     */
    val selectedCommentId: Int?
        get() = commentsCount

    val scrollToCommentEvent: MutableLiveData<LiveDataEvent<Int>>
        get() = scrollEvent

    /**
     * Inner so that its listeners can reach the model's entry, configuration and event channels
     * directly.
     */
    inner class ItemsManager : OsnovaItemsManager() {

        /**
         * Changed only through increaseOffset in the code shown here.
         */
        private var offset: Int = 0
        private var booster: Booster? = null
        private var isContentLoaded = false
        private var isCommentsLoaded = false
        private val commentPositions = ArrayMap<Int, Int>()
        private val commentLevels = ArrayMap<Int, Int>()
        private val childCounts = ArrayMap<Int, Int>()
        /**
         * Maps an anchor name from markdown links to the id posted for scrolling; the markdown
         * listener reads it.
         */
        private val anchors = HashMap<String, Int>()
        private val items = mutableListOf<OsnovaListItem>()
        private val commentItems = mutableListOf<OsnovaListItem>()
        /**
         * The more-button listener checks only for a key's presence here; the stored boolean does
         * not matter for that check.
         */
        private val collapsedIds = SparseBooleanArray()

        /**
         * Built once per manager from the entryId parameter, with its listener attached in init.
         */
        private val webViewItem = WebViewListItem(configuration, settings, entryId)

        private var commentsState = CommentsState.NORMAL
        private var isFirstLoad = true

        /**
         * Every media type except Quiz forwards the content and type together as a pair, so
         * observers see which kind of media was clicked.
         */
        private val mediaLongListener: MediaLongClickListener = object : MediaLongClickListener {
            override fun onLinkClick(content: String, type: OsnovaTextView.MediaType) {
                when (type) {
                    OsnovaTextView.MediaType.Video -> {
                        postLiveDataEvent(navigationEvents, Pair(content, type))
                    }
                    OsnovaTextView.MediaType.Embed -> {
                        postLiveDataEvent(navigationEvents, Pair(content, type))
                    }
                    OsnovaTextView.MediaType.Gallery -> {
                        postLiveDataEvent(navigationEvents, Pair(content, type))
                    }
                    OsnovaTextView.MediaType.Iframe -> {
                        postLiveDataEvent(navigationEvents, Pair(content, type))
                    }
                    OsnovaTextView.MediaType.Youtube -> {
                        postLiveDataEvent(navigationEvents, Pair(content, type))
                    }
                    OsnovaTextView.MediaType.GIF -> {
                        postLiveDataEvent(navigationEvents, Pair(content, type))
                    }
                    // Quiz links are ignored here.
                    OsnovaTextView.MediaType.Quiz -> {
                    }
                }
            }
        }

        private val markdownLongClickListener = object : OsnovaTextView.MarkdownDelegateClickListener {
            override fun onLinkClick(content: String?, type: OsnovaTextView.LinkType) {
                // A null link has nothing to open, so it is dropped.
                if (content == null) return

                when {
                    // An anchor is looked up only when anchors were collected. If the map is
                    // empty, the else branch treats the anchor like an ordinary link.
                    type == OsnovaTextView.LinkType.Anchor && anchors.isNotEmpty() -> {
                        // A missing anchor falls back to 0, which means no scroll. For example, an
                        // anchor mapped to 57 posts 57 to scrollToCommentEvent, while an unknown
                        // anchor posts nothing.
                        val anchorId = anchors[content] ?: 0
                        if (anchorId != 0) {
                            postLiveDataEvent(scrollToCommentEvent, anchorId)
                        }
                    }
                    else -> {
                        postLiveDataEvent(linkClickEvent, Pair(content, type))
                    }
                }
            }
        }

        private val quizListener = object : EntryQuizListItem.Listener {
            override fun onQuizLostFocus(quiz: EntryQuizListItem) {
            }

            override fun onAnswersUpdate(quiz: EntryQuizListItem) {
            }
        }

        /**
         * Posts the track and album ids as a pair; missing ids are replaced so that both halves
         * are non-null strings.
         */
        private val yamusicListener: YaMusicBlockView.Listener = object : YaMusicBlockView.Listener {
            override fun onClick(
                v: YaMusicBlockView,
                track: YaMusicBlockView.RawTrack,
                position: Int
            ) {
                postLiveDataEvent(
                    navigationEvents,
                    Pair(track.trackId ?: "", track.albumId ?: "")
                )
            }
        }

        private val commentsListener = object : CommentsListItem.Listener {
            override fun onAnswer(v: CommentsListItem) {
                // Needs both the comment payload and a loaded entry; without either, the tap does
                // nothing.
                val payload = v.payload ?: return
                val entry = entry ?: return
                // Only an explicit false blocks anonymous answers; null counts as allowed.
                // Unauthorized users then get the bare entry instead of the entry-and-comment
                // pair.
                if (payload.isAnonymousAllow == false && !configuration.isAuthorized) {
                    postLiveDataEvent(navigationEvents, entry)
                } else {
                    postLiveDataEvent(navigationEvents, Pair(entry, payload))
                }
            }

            override fun onReport(v: CommentsListItem) {
                val payload = v.payload ?: return
                // The null second half distinguishes a report from other pairs posted on this
                // channel.
                postLiveDataEvent(navigationEvents, Pair(payload, null))
            }

            override fun onAvatarClick(view: CommentsListItem) {
                postLiveDataEvent(navigationEvents, view.author)
            }

            // Routed through the markdown listener as an ordinary link, so it ends up on
            // linkClickEvent rather than scrolling.
            override fun onSearchResultClick(view: CommentsListItem, url: Uri) {
                markdownLongClickListener.onLinkClick(
                    url.toString(),
                    OsnovaTextView.LinkType.Link
                )
            }
        }

        private val commentsMoreListener: CommentsMoreListItem.Listener = object : CommentsMoreListItem.Listener {
            override fun onMoreClick(id: Int) {
                // Acts only for ids in collapsedIds. It updates the expanded state, reloads the
                // comments and announces loading.
                if (collapsedIds.indexOfKey(id) >= 0) {
                    setExpandedState(id, false)
                    loadComments(true)
                    postLiveDataEvent(commentsLoadingEvent, true)
                }
            }
        }

        /**
         * Unauthorized users get the bare entry; authorized users get the entry paired with null,
         * which observers can tell apart from an answer's entry-and-comment pair.
         */
        private val commentAddListener: CommentsAddListItem.Listener = object : CommentsAddListItem.Listener {
            override fun onClick(view: CommentsAddListItem) {
                val entry = entry ?: return
                if (!configuration.isAuthorized) {
                    postLiveDataEvent(navigationEvents, entry)
                } else {
                    postLiveDataEvent(navigationEvents, Pair(entry, null))
                }
            }
        }

        private val authorAboutListener = object : AuthorAboutListItem.Listener {
            override fun onClick(view: AuthorAboutListItem) {
                postLiveDataEvent(navigationEvents, view)
            }
        }

        private val entryTopListener: EntryTopListItem.Listener = object : EntryTopListItem.Listener {
            override fun onClick(v: EntryTopListItem) {
                val entry = entry ?: return
                postLiveDataEvent(navigationEvents, Pair(v, entry))
            }
        }

        private val entryThanksListener = object : EntryThanksListItem.Listener {
            override fun onClick(view: EntryThanksListItem) {
                postLiveDataEvent(navigationEvents, view)
            }
        }

        private val entryBottomListener = object : EntryBottomListItem.Listener {
            override fun onClick(view: View) {
                postLiveDataEvent(navigationEvents, view)
            }
        }

        private val commentsStartListener: CommentsStartListItem.Listener = object : CommentsStartListItem.Listener {
            override fun onClick(v: CommentsStartListItem) {
                // Posts position 0 on the same channel that anchor scrolling uses.
                postLiveDataEvent(scrollEvent, 0)
            }
        }

        private val entryBannerListener: ViewsPromoListItem.Listener = object : ViewsPromoListItem.Listener {
            override fun onClick(v: ViewsPromoListItem) {
                postLiveDataEvent(navigationEvents, v)
            }
        }

        private val retryListener: ErrorRetryListItem.Listener = object : ErrorRetryListItem.Listener {
            override fun onClick(v: ErrorRetryListItem) {
                // Retrying reloads the comments the same way the more button does, then signals
                // loading.
                loadComments(true)
                postLiveDataEvent(commentsLoadingEvent, true)
            }
        }

        private val webViewListener = object : WebViewListItem.Listener {

            private fun onSelectEntry(view: WebViewListItem) {
                // Selected text is posted with false, while sharing posts it with true, so one
                // channel carries both actions. With no selection, nothing is posted.
                view.getSelectedBody()?.let { text ->
                    postLiveDataEvent(navigationEvents, Pair(text, false))
                }
            }

            private fun onShareEntry(view: WebViewListItem) {
                val text = view.getSelectedBody() ?: return
                postLiveDataEvent(navigationEvents, Pair(text, true))
            }

            override fun onSelect(view: WebViewListItem, isSelected: Boolean) {
                // Fires only while text is actually selected, whatever the isSelected flag says.
                if (view.isTextSelected()) onSelectEntry(view)
            }

            override fun onShare(view: WebViewListItem) {
                onShareEntry(view)
            }
        }

        private val linkWidgetListener = object : LinkWidgetView.Listener {
            override fun onClick(url: String) {
                postLiveDataEvent(navigationEvents, url)
            }
        }

        init {
            // Registered once when the manager is constructed, because the web view item itself is
            // created only once.
            webViewItem.setListener(webViewListener)
        }

        /**
         * Adds the value with no bounds check, so a negative value lowers the offset.
         */
        private fun increaseOffset(value: Int) {
            offset += value
        }
    }
}
