/*
 * Asks the user use case to update the blur-NSFW setting of the current subsite, then runs onDone
 * on the main thread; any failure other than cancellation becomes an OsnovaResultError whose
 * message is shown as a toast.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal suspend fun HomeChildModel.blurContentStateChanged(
    onDone: () -> Unit
) = runCatching {
    // A missing subsite sends id 0.
    val subsiteId = auth.subsite?.id ?: 0
    userUseCase.updateSubsiteBlurNsfw(subsiteId)
    withContext(Dispatchers.Main) { onDone() }
}.onFailure {
    // Cancellation is rethrown so that a cancelled coroutine stops instead of showing an error
    // toast.
    if (it is CancellationException) throw it
    val error = when (it) {
        is ServiceException -> OsnovaResultError(error = OsnovaError(code = it.error?.code), message = it.message)
        is HttpException -> runCatching {
            val json = Json {
                coerceInputValues = true
                ignoreUnknownKeys = true
                isLenient = true
            }
            // A missing body or a parse failure yields null, so the fallback below uses the
            // exception's localized message.
            it.response()?.errorBody()?.string()?.let { body -> json.decodeFromString<OsnovaResultError>(body) }
        }.getOrNull()
        is IOException -> OsnovaResultError(
            message = "Ошибка при получении данных",
            error = OsnovaError(code = -1, info = OsnovaErrorInfo())
        )
        else -> null
    } ?: OsnovaResultError(
        message = it.localizedMessage,
        error = OsnovaError(code = -1, info = OsnovaErrorInfo())
    )
    // A null message falls back to the generic loading-error string resource.
    toastEvents.emit(InAppToastView.Data(error.message ?: R.string.error_loading))
}
