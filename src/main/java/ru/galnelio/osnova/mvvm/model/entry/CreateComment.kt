/*
 * Sends a new comment through the use case and reports the outcome on the model's flows.
 * commentCreatingFlow becomes true before the request and false after either outcome, so progress
 * can follow it. On success, the upload key, the editing comment and the draft are cleared, and
 * onNewComment is launched on the main dispatcher. On failure, the exception becomes an
 * OsnovaResultError, and its message, or a fallback string resource, is emitted as a toast.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.comment.CommentCreateUseCase
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal suspend fun EntryModel.createComment(
    text: String,
    parentId: String,
    attaches: ArrayList<Attach>,
    uploadedImages: List<String?>
) {
    commentCreatingFlow.emit(true)
    val params = CommentCreateUseCase.Params(entryId, text, parentId, attaches)
    when (val result = commentCreateUseCase(params)) {
        is Either.Success -> {
            val comment = result.value
            commentAddedFlow.emit(true)
            // The draft and its uploads are cleared only once the server has accepted the comment.
            // The failure branch leaves them as they are.
            fileUploader.remove(commentDraftKey)
            editingComment.value = null
            commentDraftFlow.emit(null)

            // The launch is not awaited, so commentCreatingFlow turns false without waiting for
            // onNewComment to finish.
            viewModelScope.launch(Dispatchers.Main) {
                onNewComment(comment, uploadedImages)
            }
            commentCreatingFlow.emit(false)
        }
        is Either.Failure -> {
            val throwable = result.exception
            commentCreatingFlow.emit(false)

            // A ServiceException always maps to a value. The HTTP branch and the else branch can
            // yield null, and a null falls through to the generic error, which has code -1 and the
            // exception's localized message.
            val error = when (throwable) {
                is ServiceException -> {
                    OsnovaResultError(error = OsnovaError(code = throwable.error?.code), message = throwable.message)
                }
                is HttpException -> {
                    // A missing error body, or one that fails to parse, gives null here instead of
                    // throwing.
                    runCatching {
                        val json = Json {
                            isLenient = true
                            ignoreUnknownKeys = true
                            coerceInputValues = true
                        }
                        val answer = throwable.response()?.errorBody()?.string()
                        answer?.let { json.decodeFromString(OsnovaResultError.serializer(), it) }
                    }.getOrNull()
                }
                is IOException -> {
                    OsnovaResultError().apply {
                        message = "Ошибка при получении данных"
                        error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                }
                else -> null
            } ?: OsnovaResultError().apply {
                message = throwable.localizedMessage
                error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }
            // If the error has no message, for example when localizedMessage was null, the generic
            // failure string resource is shown instead.
            commentSentFlow.emit(InAppToastView.Data(error.message ?: R.string.comment_status_fail))
        }
    }
}
