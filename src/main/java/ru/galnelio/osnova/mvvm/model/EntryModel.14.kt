/*
 * Backs an entry screen: it holds the current entry, the ids of highlighted comments and a saved
 * WebView state bundle, and pushes scroll positions, counters and events to the UI through
 * LiveData and SharedFlow channels. Scroll helpers turn a comment id into an adapter position via
 * itemsManager and post it only when the result is non-zero. Scroll and count helpers do nothing
 * while comments are LOADING. Every lateinit field must be assigned before a method reads it, or
 * Kotlin throws UninitializedPropertyAccessException. onCleared cancels the coroutines collected
 * in jobs.
 */
package ru.galnelio.osnova.mvvm.model

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.entry.EntryHitsUseCase
import ru.galnelio.osnova.usecase.entry.EntryRemoveUseCase
import ru.galnelio.osnova.view.listitem.WebViewListItem
import timber.log.Timber

class EntryModel : BaseViewModel() {

    lateinit var configuration: OsnovaConfiguration
        private set

    lateinit var musicConnection: MusicConnection
        private set

    var entry: EntryPOJO? = null
        set(value) {
            // Each new entry also resets commentsCount to its seen-comment count, or to null when
            // the entry or its seen counter is null.
            field = value
            commentsCount = value?.commentsSeenCount?.count
        }

    lateinit var entryData: MutableLiveData<EntryPOJO>
        private set
    lateinit var eventLiveData: MutableLiveData<LiveDataEvent<Any>>
        private set
    lateinit var entryEvents: MutableLiveData<LiveDataEvent<EntryPOJO>>
        private set
    lateinit var commentEvents: MutableLiveData<LiveDataEvent<CommentPOJO>>
        private set
    lateinit var commentIndexEvents: MutableLiveData<LiveDataEvent<Int>>
        private set
    lateinit var commentCounterEvents: MutableLiveData<LiveDataEvent<Pair<CommentPOJO, Int>>>
        private set
    lateinit var replyTextEvents: MutableLiveData<LiveDataEvent<Pair<Int, String>>>
        private set
    lateinit var booleanEvents: MutableLiveData<LiveDataEvent<Boolean>>
        private set
    private lateinit var scrollEvent: MutableLiveData<LiveDataEvent<Int>>
    private lateinit var countEvent: MutableLiveData<LiveDataEvent<Int>>
    private lateinit var pinEvents: MutableLiveData<LiveDataEvent<Int>>
    private lateinit var commentsCountFlow: MutableSharedFlow<Int>

    lateinit var boolEvents: MutableLiveData<LiveDataEvent<Boolean>>
        private set
    lateinit var commentEventFlow: MutableSharedFlow<Pair<Int, Boolean>>
        private set
    lateinit var commentReportEvents: MutableSharedFlow<Int>
        private set

    /**
     * scrollToNewComments stores a comment id here (the last highlighted one), not a list index.
     */
    var initialCommentPosition = 0
    /**
     * Read as a comment id by scrollToLastPosition; 0 means there is nothing to restore.
     */
    private var lastPosition = 0
    var commentsCount: Int? = null
    private var commentId: Int? = null

    lateinit var entryTitle: String

    /**
     * Ids of highlighted comments in order; the last one is the scroll target, and the size is the
     * unseen count.
     */
    lateinit var commentIds: MutableList<Int>
        private set
    private lateinit var entryIds: MutableList<Long>

    private lateinit var removeUseCase: EntryRemoveUseCase
    private lateinit var hitsUseCase: EntryHitsUseCase
    private lateinit var keywordsMuteUseCase: KeywordsMuteUseCase

    private lateinit var itemsManager: ItemsManager
    private lateinit var bundle: Bundle
    private lateinit var jobs: MutableList<Job>

    enum class CommentsState {
        NORMAL,
        LOADING,
        ERROR,
        ERROR_NOT_AUTHORIZED,
        ERROR_HAVE_NOT_ACCESS,
        ERROR_TOO_MANY_REQUESTS
    }

    enum class Action(private val value: Int) {
        NONE(0),
        SCROLL_TO_COMMENT(1),
        SCROLL_TO_COMMENTS(2),
        SCROLL_TO_NEW_COMMENT(3),
        SCROLL_TO_CREATED_COMMENT(4);

        /**
         * Exposes the private code so callers can pass it to loadItem or scrollToAction, e.g.
         * SCROLL_TO_COMMENTS gives 2.
         */
        val value2: Int
            get() = value
    }

    companion object

    /**
     * Runs on Main because it sets LiveData values directly; any failure is logged and not
     * rethrown.
     */
    fun removeCommentFromHighlights(id: Int) = viewModelScope.launch(Dispatchers.Main) {
        try {
            if (commentIds.contains(id)) {
                commentIds.remove(id)
                // The remaining-highlight count is emitted only after this 2.8 second pause.
                delay(2800L)
                commentEventFlow.emit(Pair(commentIds.size, false))
                // Seen count is total comments minus those still highlighted, e.g. 50 comments
                // with 3 left gives 47.
                val count = (entry?.counters?.comments ?: 0) - commentIds.size

                // commentsCount changes only once no highlights remain; the entry's own seen
                // counter is updated every time.
                if (commentIds.size == 0) {
                    commentsCount = count
                }

                entry?.commentsSeenCount?.count = count
                adapterItems().value = AdapterItems(itemsManager.items(), true)
                entry?.let { entryData.value = it }
            }

            // Checked even when the id was not highlighted.
            if (getPosition() == id) {
                initialCommentPosition = 0
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }

    /**
     * The callback runs on Main and only for a non-null result, so a failed lookup never invokes
     * it.
     */
    fun findEntry(entryId: Int, entryTag: String, function: (EntryPOJO?) -> Unit) = viewModelScope.launch(Dispatchers.Main) {
        val foundEntry = withContext(Dispatchers.IO) { loadEntry(entryId, entryTag) }
        foundEntry?.let { function.invoke(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Tracked jobs are cancelled here so pending WebView state updates do not run after
        // clearing.
        entryIds.clear()
        jobs.forEach { it.cancel() }
        destroyHolder()
    }

    fun restoreWebviewState() {
        // An empty bundle means no state was saved, so no restore is scheduled.
        if (!bundle.isEmpty) {
            jobs.add(viewModelScope.launch(Dispatchers.Main) {
                itemsManager.webViewItem.currentViewHolder?.state = bundle
            })
        }
    }

    fun resumeWebview() {
        itemsManager.webViewItem.currentViewHolder?.onResume()
    }

    fun saveWebviewState() {
        jobs.add(viewModelScope.launch(Dispatchers.Main) {
            // When there is no holder or no state, the previously saved bundle is kept.
            itemsManager.webViewItem.currentViewHolder?.state?.let { bundle = it }
        })
    }

    fun scrollToBranchStart(position: Int) = viewModelScope.launch {
        val parentPosition = itemsManager.getParentPosition(position)
        // A parent position of 0 is treated as "no parent", so nothing is emitted.
        if (parentPosition != 0) {
            commentReportEvents.emit(parentPosition)
        }
    }

    fun postCountEvent() {
        // While comments load, positions are not final, so no event is posted; a position of 0
        // also means not found.
        if (itemsManager.state != CommentsState.LOADING) {
            val position = itemsManager.getPosition(-4)
            if (position != 0) postEvent(countEvent, position)
        }
    }


    fun scrollToLastComment() {
        if (itemsManager.state != CommentsState.LOADING) {
            // With no highlighted comments, it falls back to scrolling to the comments section.
            if (!commentIds.isEmpty()) {
                val id = commentIds.last()
                val position = itemsManager.getPosition(id)
                if (position != 0) postEvent(scrollEvent, position)
            } else {
                scrollToAction(Action.SCROLL_TO_COMMENTS.value2)
            }
        }
    }

    fun scrollToNewComments() = viewModelScope.launch(Dispatchers.Main) {
        try {
            if (!commentIds.isEmpty()) {
                // Both action and initialCommentPosition must be set before loadItem is called
                // with the scroll-to-comment code 1.
                action = Action.SCROLL_TO_COMMENT
                initialCommentPosition = commentIds.last()
                loadItem(action.value2)
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }

    fun scrollToLastPosition() {
        if (lastPosition == 0) return
        val position = itemsManager.getPosition(lastPosition)
        if (position != 0) postEvent(scrollEvent, position)
        // The reset happens even when the id was not found, so the next call returns early.
        lastPosition = 0
    }

    fun sendWebviewMessage(message: String) {
        itemsManager.webViewItem.currentViewHolder?.sendMessage(message)
    }
}
