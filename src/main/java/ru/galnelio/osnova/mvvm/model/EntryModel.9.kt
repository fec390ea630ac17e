/*
 * Holds entry-screen state and runs comment actions in viewModelScope. Voting on a comment reloads
 * the comments from the repository, rebuilds the vote list and reposts the adapter items. Loading
 * voters posts the comment with its voter avatars, or an error event if the request fails.
 * Building the vote list and loading avatars both run on the IO dispatcher.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.dtf.R
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.model.LikesOld
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryHitsUseCase
import ru.galnelio.osnova.usecase.entry.EntryUnpublishUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteUseCase
import ru.galnelio.osnova.view.widget.CustomWebView

class EntryModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private lateinit var entryUnpublishUseCase: EntryUnpublishUseCase
    private lateinit var hitsUseCase: EntryHitsUseCase
    private lateinit var commentVoteUseCase: CommentVoteUseCase
    private lateinit var subsiteUseCase: SubsiteUseCase
    private lateinit var keywordsMuteUseCase: KeywordsMuteUseCase

    private var commentsCount: Int? = null
    private var autoOpen = false
    private var entryId: Int = 0

    private lateinit var url: String
    private lateinit var tags: List<String>
    private lateinit var settings: CustomWebView.Settings
    private lateinit var entryTitle: String

    /**
     * Launches the vote and returns its Job. onFinish receives the new likes before the list is
     * rebuilt, and onError gets the handled error's message, which may be null.
     */
    fun commentVote(
        id: Int,
        value: Int,
        noVibration: Boolean,
        onFinish: (LikesOld) -> Unit,
        onError: (String?) -> Unit
    ) = viewModelScope.launch {
        commentVoteUseCase(CommentVoteUseCase.Params(id, value, noVibration)).foldSuspend({
            onError(it.handleError().message)
        }, {
            onFinish(it)
            val comments = commentsRepo.getComments(key)
            // The vote list is built on Dispatchers.IO, and the result replaces
            // itemsManager.comments so that the following post carries the updated items.
            withContext(Dispatchers.IO) { comments.buildCommentVoteList() }
                .apply { itemsManager.comments = this }
            itemsLiveData.postValue(AdapterItems(itemsManager.items, true))
        })
    }

    /**
     * True only when state holds a pair whose first element is NORMAL; a null state value gives
     * false.
     */
    val isNormalState get() = state.value?.first == BaseViewModel.State.NORMAL

    // Loads the voters of a comment and posts the comment together with their avatars
    fun commentVoters(commentPOJO: CommentPOJO): Job = viewModelScope.launch {
        commentVotersUseCase(commentPOJO.id).foldSuspend({
            // A null error message falls back to the generic request-error string resource.
            errorLiveData.postEvent(it.handleError().message ?: R.string.error_while_request)
        }, {
            val avatars = withContext(Dispatchers.IO) { commentsRepo.getVoterAvatars(commentPOJO) }
            commentVotersLiveData.postEvent(commentPOJO to avatars)
        })
    }

}
