/*
 * Sends a report on one comment with a reason code and turns the outcome into a toast event on the
 * model's comment flow. Success emits a fixed report-sent string. A failure is mapped to an
 * OsnovaResultError by exception type, with a generic fallback, and its message or an
 * unknown-error string is emitted.
 */
package ru.galnelio.osnova.mvvm.model.entry

import java.io.IOException

import kotlinx.serialization.json.Json

import retrofit2.HttpException

import ru.galnelio.osnova.Either
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.comment.CommentReportUseCase
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class CommentReportAction(
    private val model: EntryModel,
    private val commentId: Long,
    private val reason: Int
) {
    suspend operator fun invoke() {
        val eventFlow = model.commentSentFlow
        when (val result = model.commentReportUseCase.invoke(CommentReportUseCase.Params(commentId, reason))) {
            is Either.Success -> eventFlow.emit(InAppToastView.Data(R.string.report_send, 2131231589))
            is Either.Failure -> {
                // Stays null for exception types not matched below, and for HTTP errors whose body
                // is missing or cannot be parsed.
                var error: OsnovaResultError? = null

                val exception: Throwable = result.exception
                if (exception is ServiceException) {
                    error = OsnovaResultError(OsnovaError(exception.error?.code), exception.message)
                } else if (exception is HttpException) {
                    error = runCatching {
                        // HTTP error bodies are decoded with the OsnovaErrorJson settings.
                        // runCatching turns a read or parse failure into null instead of a crash.
                        val json = Json(builderAction = OsnovaErrorJson)
                        exception.response()?.errorBody()?.string()?.let { json.decodeFromString(OsnovaResultError.serializer(), it) }
                    }.getOrNull()
                } else if (exception is IOException) {
                    error = OsnovaResultError(OsnovaError(-1, OsnovaErrorInfo()), "Ошибка при получении данных")
                }

                // Catches every case left unmapped and builds an error with code -1 from the
                // exception's localized message.
                if (error == null) {
                    error = OsnovaResultError(OsnovaError(-1, OsnovaErrorInfo()), exception.localizedMessage)
                }

                // A null message falls back to the unknown-error string resource.
                eventFlow.emit(InAppToastView.Data(error.message ?: R.string.unknown_error))
            }
        }
    }
}
