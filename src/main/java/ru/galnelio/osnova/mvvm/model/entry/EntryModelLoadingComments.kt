/*
 * Loads an entry's comments and publishes them to the view model's items list. It first switches
 * the items manager to LOADING and publishes that state, then picks a repository tag from
 * connectivity and sorting. Next it fetches the comments and merges them on the IO dispatcher,
 * then republishes the items in the way `viewModel.action` selects. Any failure other than
 * cancellation becomes an `OsnovaResultError`, and its code is mapped to a comments error state.
 * When `suppressErrors` is set, the previous state is restored instead; a 404 removes the entry
 * locally and ends with an ERROR view state.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.entry.EntryRemoveUseCase
import java.io.IOException

internal class EntryModelLoadingComments(
    private val entryModel: EntryModel,
    private val suppressErrors: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = entryModel
        val items = viewModel.items
        val entryId = viewModel.entryId
        val manager = viewModel.itemsManager
        var error: Throwable? = null
        // Captured before switching to LOADING so that a suppressed failure can put the manager
        // back exactly as it was.
        val previousState = manager.state
        try {
            manager.state = CommentsState.LOADING
            // Publishing right away lets the list show the loading state while the request runs.
            items.value = AdapterItems(manager.getItems(), 0)
            // The online tag combines the entry id with the current sorting value, so each sort
            // order gets its own key; offline always uses the date key, e.g. entry 42 gives
            // "offline-entry-42-comments-date".
            viewModel.commentsRepoTag = if (viewModel.networkManager.isConnected()) {
                "comments-entry-$entryId-${viewModel.commentsSorting.value}"
            } else {
                "offline-entry-$entryId-comments-date"
            }

            val comments = withContext(Dispatchers.IO) {
                EntryModelLoadingCommentsRequest(viewModel).invoke(this)
            }
            // The fetched comments are copied into a new `ArrayList` that the update step
            // receives.
            val list = ArrayList(comments)
            withContext(Dispatchers.IO) {
                EntryModelUpdatingComments(list, viewModel).invoke(this)
            }
            viewModel.onCommentsLoaded()
            // Reports the current count of new comments, paired with `false`.
            viewModel.newCommentsFlow.emit(viewModel.newComments.size to false)
            // Only INFINITY_SCROLL passes 0 as the second argument; the other handled actions pass
            // `action.value`. Among these branches, only HIDE_PROGRESS_AND_UPDATE changes the
            // state here, to NORMAL. Any other action leaves the items as they were published
            // before the request.
            when (viewModel.action) {
                Action.INFINITY_SCROLL -> items.value = AdapterItems(manager.getItems(), 0)
                Action.SHOW_PROGRESS_AND_UPDATE -> items.value = AdapterItems(manager.getItems(), viewModel.action.value)
                Action.HIDE_PROGRESS_AND_UPDATE -> {
                    manager.state = CommentsState.NORMAL
                    items.value = AdapterItems(manager.getItems(), viewModel.action.value)
                }
                Action.SCROLL_TO_COMMENT -> {
                    viewModel.action = Action.SCROLL_TO_COMMENT
                    items.value = AdapterItems(manager.getItems(), viewModel.action.value)
                }
                else -> {}
            }
            viewModel.entry?.let { viewModel.entryData.value = it }
        } catch (ex: Throwable) {
            // Cancellation is passed on; any other failure is only recorded here and handled after the try block.
            if (ex is CancellationException) throw ex
            error = ex
        }
        // On success this method leaves `isLoading` unchanged; every error path below sets it to
        // false.
        if (error != null) {
            if (!suppressErrors) {
                // A `ServiceException` keeps its own code and message. For an `HttpException`, the
                // error body is decoded as an `OsnovaResultError`; a missing body or a decoding
                // failure gives null. An `IOException` gets a fixed message with code -1. Anything
                // else, and any null from above, falls back to the exception's localized message
                // with code -1.
                val errorResult = when (error) {
                    is ServiceException -> {
                        OsnovaResultError(error = OsnovaError(code = error.error?.code), message = error.message)
                    }

                    is HttpException -> {
                        kotlin.runCatching {
                            val response = error.response()
                            // `ignoreUnknownKeys` keeps extra fields in the server's error body
                            // from failing the decode.
                            val json = Json { ignoreUnknownKeys = true }
                            response?.errorBody()?.string()?.let {
                                json.decodeFromString(
                                    deserializer = OsnovaResultError.serializer(),
                                    string = it
                                )
                            }
                        }.getOrNull()
                    }

                    is IOException -> {
                        OsnovaResultError(
                            message = "Ошибка при получении данных",
                            error = OsnovaError(
                                code = -1,
                                info = OsnovaErrorInfo()
                            )
                        )
                    }

                    else -> null
                } ?: OsnovaResultError(
                    message = error.localizedMessage,
                    error = OsnovaError(
                        code = -1,
                        info = OsnovaErrorInfo()
                    )
                )

                // The error code selects the comments state. For example, an HTTP error whose body
                // decodes to code 429 gives ERROR_TOO_MANY_REQUESTS, and code -1 gives ERROR. Code
                // 404 returns early, so the comments are not cleared in that case.
                when (errorResult.error?.code) {
                    404 -> {
                        // The entry no longer exists: remove it locally
                        val removeUseCase = viewModel.entryRemoveUseCase
                        val params = EntryRemoveUseCase.Params(
                            entryId = entryId,
                            subsiteId = viewModel.entry?.subsiteId ?: 0
                        )
                        removeUseCase.invoke(params)
                        // The view state carries the 404 code, so the screen shows an error rather
                        // than a comment list.
                        viewModel.viewState.value = BaseViewModel.State.ERROR to errorResult.error?.code
                        viewModel.itemsManager.isLoading = false
                        return
                    }
                    401 -> CommentsState.ERROR_NOT_AUTHORIZED
                    402, 403 -> CommentsState.ERROR_HAVE_NOT_ACCESS
                    429 -> CommentsState.ERROR_TOO_MANY_REQUESTS
                    else -> CommentsState.ERROR
                }.let { manager.state = it }
                // The comments are cleared so that the list shows only the error state.
                manager.setComments(emptyList())
                items.value = AdapterItems(manager.getItems(), 0)
                viewModel.itemsManager.isLoading = false
            } else {
                // A suppressed failure restores the earlier state and leaves the existing comments
                // untouched.
                manager.state = previousState
                items.value = AdapterItems(manager.getItems(), 0)
                viewModel.itemsManager.isLoading = false
            }
        }
    }
}
