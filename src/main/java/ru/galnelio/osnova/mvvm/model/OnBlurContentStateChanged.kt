/*
 * Updates the current subsite's NSFW blur setting through the user use case, then runs the
 * caller's action on the main thread. Any failure other than cancellation is turned into an
 * OsnovaResultError chosen by exception type. Its message, or a fallback string resource when that
 * message is null, is emitted as an in-app toast on the model's message events.
 */
package ru.galnelio.osnova.mvvm.model

import java.io.IOException
import kotlinx.coroutines.CancellationException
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

public suspend fun onBlurContentStateChanged(model: SearchHashtagModel, action: () -> Unit) {
    try {
        // A null subsiteId is sent as -1.
        val siteId = model.auth.subsiteId ?: -1
        model.userUseCase.updateSubsiteBlurNsfw(siteId)
        // The action runs only after the update returns without throwing, and it is moved to the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            action()
        }
    } catch (e: Throwable) {
        // Rethrowing cancellation keeps coroutine cancellation working; catching it would show a
        // toast for a cancelled job.
        if (e is CancellationException) throw e
        // Every other failure becomes a toast and nothing is rethrown.
        model.messageEvents.emit(
            InAppToastView.Data(
                (when (e) {
                    is ServiceException -> {
                        // Only the server error code is kept, and a null service error gives a
                        // null code.
                        val error = OsnovaError(code = e.error?.code)
                        OsnovaResultError(
                            error = error,
                            message = e.message
                        )
                    }
                    is HttpException -> {
                        // Any failure while reading or decoding the error body yields null here,
                        // so the generic error below is used.
                        runCatching {
                            val response = e.response()
                            val json = Json(builderAction = BlurOsnovaJsonBuilder)
                            val text = response?.errorBody()?.string()
                            // A missing response or error body also gives null.
                            text?.let{
                                json.decodeFromString(OsnovaResultError.serializer(), it)
                            }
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
                    message = e.localizedMessage
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                })
                    .message ?: R.string.toast_hashtag_blur_content_error
            )
        )
    }
}
