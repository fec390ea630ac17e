/*
 * Marks the user's subsite as adult through the API. On success it refreshes user info, turns on
 * NSFW blurring and emits on ageApprovedFlow. Any failure becomes an OsnovaResultError, and its
 * message is sent to commentSentFlow as a toast.
 */
package ru.galnelio.osnova.mvvm.model.entry

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import retrofit2.HttpException

import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.view.widget.notification.InAppToastView

class ApproveAgeAction(private val entryModel: EntryModel) {
    suspend operator fun invoke() {
        try {
            // Runs on IO. The result is null when the response carries no result.
            val result = withContext(Dispatchers.IO) {
                entryModel.api.methods().subsiteSetIsAdult(true).result?.isAdult()
            }

            // Only a confirmed true goes on. False or null ends the call quietly.
            if (result == true) {
                withContext(Dispatchers.IO) {
                    entryModel.auth.updateUserInfo()
                }
                // Skipped when getSubsite returns null.
                entryModel.auth.getSubsite()?.blurNsfw = true

                // Always emits true here, since result was checked above.
                entryModel.ageApprovedFlow.emit(result == true)
            }
        } catch (e: Throwable) {
            val error = when (e) {
                is ServiceException -> OsnovaResultError(OsnovaError(e.error?.code), e.message)
                is HttpException -> runCatching {
                    val json = Json {
                        ignoreUnknownKeys = true
                        allowStructuredMapKeys = true
                        isLenient = true
                    }
                    e.response()?.errorBody()?.string()?.let {
                        json.decodeFromString(OsnovaResultError.serializer(), it)
                    }
                }.getOrNull()
                is IOException -> OsnovaResultError().apply {
                    // Network I/O failures get a fixed message and code -1.
                    message = "Ошибка при получении данных"
                    this.error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
                else -> null
            } ?: OsnovaResultError().apply {
                // Used for unknown exceptions and failed HTTP parsing. The localized message may
                // itself be null.
                message = e.localizedMessage
                this.error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }

            // Falls back to the error_unknown string resource when there is no message.
            entryModel.commentSentFlow.emit(
                InAppToastView.Data(
                    error.message ?: R.string.error_unknown
                )
            )
        }
    }

}
