/*
 * Pins or unpins one comment and reports the outcome as a toast on the model's comment-sent flow.
 * On success the comments are refreshed first. On failure the throwable is turned into an error
 * result whose message becomes the toast text.
 */
package ru.galnelio.osnova.mvvm.model.entry

import java.io.IOException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class ChangeCommentPinStateAndNotify(
    private val model: EntryModel,
    private val commentId: Long,
    private val pinned: Boolean
) {
    suspend operator fun invoke() {
        runCatching {
            model.commentsUseCaseImpl.pin(commentId, pinned)
        }.onSuccess {
            val data = if (it.isPinned) {
                InAppToastView.Data(R.string.toast_commentCreated, R.drawable.ic_pin)
            } else {
                InAppToastView.Data(R.string.toast_commentUnpinned, R.drawable.ic_toast_unpinned)
            }

            // Refreshing before emitting means the list already shows the new pin state when the
            // toast appears.
            model.refreshComments(true)
            model.commentSentFlow.emit(data)
        }.onFailure { throwable ->
            val toastError = when (throwable) {
                is ServiceException ->
                    OsnovaResultError(OsnovaError(throwable.error?.code), throwable.errorMessage)
                is HttpException -> runCatching {
                    // Reads the HTTP error body as a result error. Unknown keys are ignored and
                    // parsing is lenient, and any parse failure gives null, which falls through to
                    // the generic error below.
                    throwable.response()?.errorBody()?.let {
                        val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
                        json.decodeFromString(OsnovaResultError.serializer(), it.string())
                    }
                }.getOrNull()
                is IOException ->
                    OsnovaResultError().apply {
                        message = "Ошибка при получении данных"
                        error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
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

            val data = InAppToastView.Data(
                toastError.message ?: R.string.toast_unknownError
            )
            model.commentSentFlow.emit(data)
        }
    }
}
