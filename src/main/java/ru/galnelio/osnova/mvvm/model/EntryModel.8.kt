/*
 * Hilt view model for the entry screen. It reads the entry's arguments from the saved state once,
 * at construction. Its actions each launch a use case in viewModelScope and branch on the Either
 * result, posting a success string or the failure's error message to messages. Only comment
 * removal also reloads the comments and republishes the adapter items.
 */
package ru.galnelio.osnova.mvvm.model

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.ktx.postMessage
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.comment.CommentRemoveUseCase
import ru.galnelio.osnova.usecase.comment.CommentReportUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveSeenCommentsCountUseCase
import ru.galnelio.osnova.usecase.entry.EntryVoteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.view.widget.CustomWebView

@HiltViewModel
class EntryModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val entrySaveSeenCommentsCountUseCase: EntrySaveSeenCommentsCountUseCase,
    private val entryVoteUseCase: EntryVoteUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val commentRemoveUseCase: CommentRemoveUseCase,
    private val commentReportUseCase: CommentReportUseCase,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
) : BaseViewModel(application) {

    val settings = CustomWebView.Settings()

    /**
     * The non-null assertion throws at construction if the key is missing, so the screen must
     * always supply an entry id.
     */
    private val entryId = savedStateHandle.get<Int>(EntryFragment.KEY_ENTRY_ID)!!
    /**
     * A missing URL falls back to an empty string rather than failing.
     */
    private val url = savedStateHandle.get<String>(EntryFragment.KEY_ENTRY_URL) ?: ""
    /**
     * Like the entry id, this argument is required and throws when absent.
     */
    private val autoOpen = savedStateHandle.get<Boolean>(EntryFragment.KEY_ENTRY_AUTO_OPEN)!!
    /**
     * Tags arrive as one semicolon-joined string, e.g. "a;b" gives ["a", "b"]; a missing key
     * yields an empty list.
     */
    private val tags = savedStateHandle.get<String>(EntryFragment.KEY_TAGS)?.split(";") ?: emptyList()

    private val commentEventFlow = MutableSharedFlow<Pair<Int, Boolean>>()
    private val commentReportEvents = MutableSharedFlow<Int>()

    /**
     * Returns the launched Job; the removal result is handled inside the coroutine.
     */
    fun commentRemove(commentId: Int, withReplies: Boolean) = viewModelScope.launch {
        when (val response = commentRemoveUseCase.execute(CommentRemoveUseCase.Params(commentId, withReplies))) {
            is Either.Success -> {
                // Rebuild the comment list off the main thread, then refresh the adapter items
                val comments = withContext(Dispatchers.IO) { loadComments() }
                // The items manager must hold the new comments before getItems() is read on the
                // next line, or the adapter would show stale items.
                itemsManager.updateComments(comments)
                items.value = AdapterItems(itemsManager.getItems(), true)
            }
            is Either.Failure -> messages.postMessage(response.error.getErrorMessage())
        }
    }

    /**
     * Key is built from the entry id, e.g. entry 42 gives "api:comments-42".
     */
    fun commentsCacheKey() = "api:comments-$entryId"

    /**
     * The reason code is passed to the use case unchanged.
     */
    fun commentReport(commentId: Int, reason: Int) = viewModelScope.launch {
        when (val response = commentReportUseCase.execute(CommentReportUseCase.Params(commentId, reason))) {
            is Either.Success -> messages.postMessage(R.string.message_spam_notify_success)
            is Either.Failure -> messages.postMessage(response.error.getErrorMessage())
        }
    }

    fun hashtagMute(hashtag: String) = viewModelScope.launch {
        when (val response = keywordsMuteUseCase.execute(KeywordsMuteUseCase.Params(hashtag, true))) {
            is Either.Success -> messages.postMessage(R.string.message_hashtag_ignored)
            is Either.Failure -> messages.postMessage(response.error.getErrorMessage())
        }
    }
}
