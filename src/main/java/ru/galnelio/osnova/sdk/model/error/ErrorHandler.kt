/*
 * Turns request failures into error objects for callers. The osnovaError getter matches on the
 * throwable's type: a ServiceException keeps its message and error code, an HttpException has its
 * error body decoded as JSON, and an IOException gets a fixed receiving-data message. If no branch
 * gives a result, for example when decoding fails or the type is unknown, a fallback is returned,
 * so the getter never yields null.
 */
package ru.galnelio.osnova.sdk.model.error

import java.io.IOException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError

const val ERROR_RECEIVING_DATA = "Ошибка при получении данных"
const val ERROR_WHILE_REQUEST = "При запросе произошла ошибка"

/**
 * Returns the receiver only when it is an OsnovaExceptionV3, and null otherwise.
 */
fun Throwable.getAsApi3Exception() =
    when (this) {
        is OsnovaExceptionV3 -> this
        else -> null
    }

@Deprecated("")
val Throwable.osnovaError: OsnovaResultError
    get() {
        val resultError =
            when (this) {
                // first try to parse error using content of an ServiceException
                is ServiceException -> {
                    val content = message
                    val errorData = error
                    OsnovaResultError(
                        error = OsnovaError(
                            code = errorData?.code
                        ),
                        message = content
                    )
                }
                // try to parse http error
                is HttpException -> {
                    // A null response or body makes the !! below throw, and so does malformed
                    // JSON; runCatching turns both into null, so the fallback applies.
                    runCatching {
                        val response = response()
                        // Tolerant decoding: unknown keys are skipped, and invalid or null values
                        // for fields that have defaults take the default.
                        val json = Json {
                            ignoreUnknownKeys = true
                            isLenient = true
                            coerceInputValues = true
                        }
                        val content = response?.errorBody()?.string()
                        json.decodeFromString(OsnovaResultError.serializer(), content!!)
                    }.getOrNull()
                }
                // generate fake error for default IOException
                is IOException -> {
                    OsnovaResultError().apply {
                        message = ERROR_RECEIVING_DATA
                        error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                }
                else -> {
                    null
                }
            }
        // The fallback uses the same code -1 and empty info as the IOException branch, but it
        // keeps the throwable's own localized message.
        return resultError ?: OsnovaResultError().apply {
            message = localizedMessage
            error = OsnovaError().apply {
                code = -1
                info = OsnovaErrorInfo()
            }
        }
    }
