/*
 * Loads the post for the editor and then shows either the post or an error. run sets isLoading and
 * calls getEditorPostUseCase. On success it works out the read-only flag, hands the response to
 * InitPostPresenter on the main dispatcher and reports onPostFetched for existing posts. Any
 * failure, including an exception thrown while presenting, is mapped to an ErrorType and emitted
 * as ShowError before isLoading is cleared.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galnelio.feature_editor_ui.exception.InitPostGetInfoException
import ru.galnelio.feature_editor_ui.exception.InitPostGetOriginalPostException
import ru.galnelio.feature_editor_ui.exception.InitPostUserBannedException
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase
import ru.galnelio.osnova.usecase.Either

internal class InitPostCoroutine(
    private val model: EditorViewModel,
    private val postId: Long,
    private val originalPostId: Long,
    private val topicId: Long?,
) {
    suspend fun run() {
        model.isLoading.value = true

        // Declared var so that an exception thrown while presenting a successful result can
        // replace it with a Failure, and one error path below handles both cases.
        var result = model.getEditorPostUseCase(
            GetEditorPostUseCase.Params(
                postId = postId,
                postType = null,
                sourceId = originalPostId,
                tabId = topicId
            )
        )

        when (result) {
            is Either.Success -> try {
                val response = result.value
                // A title id of 0 marks a post that does not exist yet.
                val isNewPost = response.titleModel.id == 0L
                // The argument is true only for an existing post the user cannot edit: id 5 with
                // canEdit false gives true, while id 0 always gives false.
                model.setPostLoaded(!(response.titleModel.canEdit || isNewPost))
                // Presentation switches to Dispatchers.Main whatever dispatcher run is called on.
                withContext(Dispatchers.Main) {
                    InitPostPresenter(response, model).present()
                }
                if (!isNewPost) {
                    model.onPostFetched(model)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown rather than turned into a Failure, so a cancelled load
                // emits no ShowError.
                throw e
            } catch (e: Exception) {
                result = Either.Failure(e)
            }
            is Either.Failure -> Unit
        }

        try {
            when (result) {
                is Either.Success -> Unit
                is Either.Failure -> {
                    // Each known init exception maps to its own ErrorType, and any other error,
                    // including one from presenting, becomes Undefined.
                    val errorType = when (result.error) {
                        is InitPostGetInfoException -> ErrorType.GetPost
                        is InitPostGetOriginalPostException -> ErrorType.GetOriginalPost
                        is InitPostUserBannedException -> ErrorType.UserBanned
                        else -> ErrorType.Undefined
                    }
                    model.actionState.emit(EditorViewModel.Action.ShowError(errorType))
                }
            }
        } catch (e: Exception) {
            // A failure while reporting the error is ignored so that loading is always reset
        }

        model.isLoading.value = false
    }
}
