/*
 * Approves adult content for the current user and reports success through the callback. If the
 * user is not logged in, the model is closed and nothing else runs. Otherwise the adult flag is
 * set and user info is refreshed, both on the IO dispatcher. Any failure other than cancellation
 * is shown as an error toast.
 */
package ru.galnelio.osnova.mvvm.model.homechild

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

class HomeChildModelAdultApproveJob(
    private val model: HomeChildModel,
    private val callback: (Boolean) -> Unit,
) {
    suspend fun run() {
        try {
            if (!model.auth.isLoggedIn) {
                model.close()
                return
            }

            val isAdult = withContext(Dispatchers.IO) { model.userUseCase.setAdult().isAdult }
            // A false result ends quietly, with no callback and no toast.
            if (isAdult) {
                // If this refresh throws, the callback is skipped and the error toast is shown
                // instead.
                withContext(Dispatchers.IO) { model.auth.updateUserInfo() }

                callback(true)
            }
        } catch (exception: Throwable) {
            // Rethrown so that coroutine cancellation propagates instead of appearing as an error
            // toast.
            if (exception is CancellationException) throw exception
            val json = Json {
                ignoreUnknownKeys = true
                prettyPrint = true
                coerceInputValues = true
            }
            // ServiceException keeps its code and message. For HttpException the error body is
            // parsed, and a missing or unparsable body yields null. IOException gets code -1 and a
            // fixed message. Anything else is null. Every null falls back to code -1 with the
            // exception's localized message.
            val error = when (exception) {
                is ServiceException -> OsnovaResultError(
                    error = OsnovaError(code = exception.error?.code),
                    message = exception.message
                )
                is HttpException -> exception.runCatching {
                    val errorBody = response()?.errorBody()?.string()
                    errorBody?.let { json.decodeFromString(OsnovaResultError.serializer(), it) }
                }.getOrNull()
                is IOException -> OsnovaResultError(
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    },
                    message = "Ошибка при получении данных"
                )
                else -> null
            } ?: OsnovaResultError(
                error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                },
                message = exception.localizedMessage
            )

            // Falls back to a string resource id when there is no message
            model.toastEvents.emit(
                InAppToastView.Data(error.message ?: R.string.error_while_request)
            )
        }
    }
}
