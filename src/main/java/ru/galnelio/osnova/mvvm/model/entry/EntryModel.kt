package ru.galnelio.osnova.mvvm.model.entry

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.widget.blocks.UnsupportedBlockView
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView
import ru.galnelio.osnova.view.widget.notification.InAppToastView

class EntryModel(

) : ViewModel() {

    private class ToolbarStateFunction(
        private val model: EntryModel
    ) {

        suspend operator fun invoke(
            musicFileExists: Boolean,
            pojo: EntryPOJO
        ): ToolbarState {
            // Audio file name: last path segment of the audio url without its extension
            val fileName = try {
                // Removes ".mp3" and ".mp4" anywhere in the segment, not only at the end:
                // "song.mp3" gives "song". A parse failure yields null instead of throwing.
                pojo.audioUrl?.let { Uri.parse(it) }?.pathSegments?.lastOrNull()
                    ?.replace(".mp3", "")
                    ?.replace(".mp4", "")
            } catch (t: Throwable) {
                null
            }

            // Available only if the file exists and the connection supports this name; a null name
            // still goes to isSupported.
            val isMusicFileAvailable = musicFileExists && model.musicConnection.isSupported(fileName)

            return ToolbarState(
                pojo.isAudioAvailable,
                isMusicFileAvailable,
                pojo.isExistSummaryContent
            )
        }
    }

    private inner class InternalItemsManager {

        val retryListener = object : ErrorRetryListItem.Listener {

            override fun onRetry() {
                if (networkManager.isOnline) {
                    // Comments reload only when online; offline, a connection error toast goes out
                    // on the comment-sent flow.
                    loadComments(false)
                } else {
                    viewModelScope.launch {
                        commentSentFlow.emit(InAppToastView.Data(R.string.connection_error))
                    }
                }
            }
        }

        val unsupportedBlockListener = object : UnsupportedBlockView.Listener {
            override fun onOpenInBrowserClicked(position: Int) {
                viewModelScope.launch {
                    // Nothing is emitted if there is no entry or it has no url; position is
                    // unused.
                    openUrlFlow.emit(entry?.url ?: return@launch)
                }
            }
        }

        val quizListener = object : QuizBlockView.Listener {
            override fun quizVote(position: Int, quizId: String?, itemHash: String) {
                viewModelScope.launch {
                    // Read once so the same manager is used for rebuilding and getItems.
                    val manager = manager
                    val model = this@EntryModel

                    val params = QuizVoteUseCase.Params(
                        position,
                        model.entrySource,
                        quizId,
                        itemHash
                    )

                    val result = model.quizVoteUseCase.invoke(params)
                    // Only applying the result is inside the try; the use case call above it is
                    // not.
                    try {
                        when (result) {
                            is Either.Success -> {
                                // Order matters: blocks go onto the entry first, post items are
                                // rebuilt from them, then a new AdapterItems is published so
                                // observers see the change. With no entry, the old blocks are
                                // rebuilt and republished.
                                model.entry?.setBlocks(result.value)
                                manager.addPostItems()
                                model.adapterItems.value = AdapterItems(manager.getItems())
                            }
                            is Either.Failure -> Unit
                        }
                    } catch (e: Exception) {
                        Either.Failure(e)
                    }
                }
            }

            override fun quizLoad(quizId: String?) {
                viewModelScope.launch {
                    val manager = manager
                    val model = this@EntryModel

                    val params = QuizLoadUseCase.Params(quizId, model.entryId, model.entrySource)

                    val result = model.quizLoadUseCase.invoke(params)
                    try {
                        when (result) {
                            is Either.Success -> {
                                model.entry?.setBlocks(result.value)
                                manager.addPostItems()
                                model.adapterItems.value = AdapterItems(manager.getItems())
                            }
                            is Either.Failure -> Unit
                        }
                    } catch (e: Exception) {
                        Either.Failure(e)
                    }
                }
            }

            override fun onAuthClick() {
                viewModelScope.launch { authClick() }
            }
        }

    }
}
