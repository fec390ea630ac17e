/*
 * Saves changes to the comment that the model is currently editing, with commentSavingFlow set to
 * true while the request runs and false afterwards. The edit goes through commentEditUseCase with
 * the entry id, the edited comment's id and tag, the new text and the attachments. On success it
 * clears the draft files, leaves edit mode and signals that comments changed. On failure it turns
 * the exception into an OsnovaResultError and shows that error's message as an in-app toast.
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
import ru.galnelio.osnova.usecase.comment.CommentEditUseCase
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class SaveCommentAction(
    private val model: EntryModel,
    private val text: String,
    private val attachments: ArrayList<Attachment>
) {
    suspend fun invoke() {
        // With no comment in edit mode there is nothing to save, so it returns before any flow is
        // emitted.
        val editing = model.editingComment ?: return
        model.commentSavingFlow.emit(true)
        val result = model.commentEditUseCase.invoke(
            CommentEditUseCase.Params(
                commentId = editing.commentId,
                entryId = model.entryId,
                inAppTagName = editing.inAppTagName,
                message = text,
                attachments = attachments
            )
        )
        when (result) {
            is Either.Success -> {
                model.fileUploader.clearFiles(
                    key = model.getCommentDraftKey()
                )
                model.editingComment = null
                model.commentsChangedFlow.emit(null)
                model.donationAttachment.value = null
                model.commentSavingFlow.emit(false)
                model.setCommentSending(true)
                // Returning here skips the commentSavingFlow emission at the end, because this
                // branch has already emitted false just above.
                return
            }
            is Either.Failure -> {
                // Each exception kind is mapped to an error. A null result falls through to the
                // fallback built from localizedMessage; this covers an HTTP body that is missing
                // or can't be decoded, and any exception type not listed.
                val resultError = when (val exception = result.exception) {
                    is ServiceException -> {
                        val error = OsnovaError(exception.error?.code)
                        OsnovaResultError(error, exception.message)
                    }
                    is HttpException -> {
                        // Parse the error body of the HTTP response, null if it can't be read
                        try {
                            val json = Json { getOsnovaErrorJsonBuilder() }
                            exception.response()
                                ?.errorBody()
                                ?.string()
                                ?.let { json.decodeFromString(OsnovaResultError.serializer(), it) }
                        } catch (th: Throwable) {
                            null
                        }
                    }
                    is IOException -> OsnovaResultError().apply {
                        // Network-level failures get a fixed message and the code -1.
                        message = "Ошибка при получении данных"
                        error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                    else -> null
                } ?: OsnovaResultError().apply {
                    // Fallback error built from the exception itself
                    message = exception.localizedMessage
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }

                // If the resolved error has no message, the generic error string resource is shown
                // instead.
                model.commentSentFlow.emit(
                    InAppToastView.Data(
                        message = resultError.message ?: R.string.error
                    )
                )
            }
        }
        model.commentSavingFlow.emit(false)
    }
}
