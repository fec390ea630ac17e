/*
 * Turns any Throwable into a short snackbar with one plain text line. The exception is first
 * mapped by type to an OsnovaResultError, with a fallback of code -1 built from the throwable's
 * own localized message. The model's message then becomes the snackbar text, or the given string
 * resource when that message is null.
 */
package ru.galnelio.osnova.delegate.snackbar.ktx

import android.content.Context
import androidx.annotation.StringRes
import java.io.IOException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError

fun Throwable.convertToSnackbarData(
    context: Context,
    @StringRes defaultErrorRes: Int
): SnackbarData {
    val errorModel = when (this) {
        is ServiceException -> OsnovaResultError(OsnovaError(error?.code), message)
        is HttpException -> kotlin.runCatching {
            response()?.errorBody()?.string()?.let { errorString ->
                Json {
                    isLenient = true
                    ignoreUnknownKeys = true
                    coerceInputValues = true
                }.decodeFromString(OsnovaResultError.serializer(), errorString)
            }
        }.getOrNull()
        is IOException -> OsnovaResultError().apply {
            message = "Ошибка при получении данных"
            error = OsnovaError().apply {
                code = -1
                info = OsnovaErrorInfo()
            }
        }
        else -> null
    } ?: OsnovaResultError().apply {
        // Reached for an HttpException without a decodable body and for unrecognised types; a null
        // localized message falls through to defaultErrorRes below.
        message = this@convertToSnackbarData.localizedMessage
        error = OsnovaError().apply {
            code = -1
            info = OsnovaErrorInfo()
        }
    }

    val data = listOf(
        SnackbarTextElement(
            SnackbarTextElement.Data(
                createPlain(errorModel.message ?: context.getString(defaultErrorRes))
            )
        )
    )

    return SnackbarData(data, CustomSnackbarDuration.Short)
}
