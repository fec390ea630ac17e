/*
 * Toggles the favorite state of an entry for the search screen and turns any failure into a toast
 * message. A successful favorite first emits a push suggestion. Any exception thrown while
 * emitting it is wrapped as a Failure, so it takes the same reporting path as a failed request.
 * Failures are then mapped to an OsnovaResultError. HTTP errors come from the parsed error body,
 * I/O errors get a fixed message with code -1, and anything else uses the exception's localized
 * message. The chosen message is emitted on the model's toastEvents.
 */
package ru.galnelio.osnova.mvvm.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.io.IOException
import java.util.Objects
import kotlin.coroutines.cancellation.CancellationException

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.galnelio.dtf.R
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.sdk.enums.FaveType
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * Sends the fave or unfave request and reports any failure as a toast. Exceptions never propagate
 * to the caller, except a cancellation while the failure is reported.
 */
suspend fun onEntryFave(model: SearchModel, id: Int, favorite: Boolean) {
    // The use case returns an Either instead of throwing for request errors. This call sits
    // outside both try blocks below.
    val fave = model.faveUseCase.execute(FaveUseCase.Params(FaveType.ENTRY, id, favorite, "article"))
    // This block only handles the success side effect. The Either itself passes through unchanged
    // unless that side effect throws.
    val result = try {
        when (fave) {
            is Either.Success -> {
                // Only adding to favorites triggers the suggestion; removing a favorite does not.
                if (favorite) model.pushSuggestionFlow.emit(PushSuggestionType.FAVORITE)
            }
            is Either.Failure -> Unit
        }
        fave
    } catch (e: Exception) {
        Either.Failure(e)
    }
    // Reporting runs in its own try, so a failure while parsing or emitting cannot escape, except
    // for cancellation.
    try {
        when (result) {
            is Either.Success -> Unit
            is Either.Failure -> {
                val error = result.error
                // This is declared as var because a null from any branch is replaced by a generic
                // error below.
                var resultError: OsnovaResultError? = when (error) {
                    is HttpException -> runCatching {
                        val response = error.response()
                        // Error bodies are parsed with the same Gson setup as regular API responses
                        val converter = GsonConverterFactory.create(
                            GsonBuilder()
                                .registerTypeAdapter(String::class.java, StringAdapter())
                                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                .create()
                        ).responseBodyConverter(
                            OsnovaResultError::class.java,
                            arrayOf(),
                            Retrofit.Builder().baseUrl("https://test.com").build()
                        ) as Converter<ResponseBody, *>
                        Objects.toString(response?.raw()?.request?.url)
                        // When there is no error body, the lambda yields null instead of
                        // converting.
                        response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                    }.getOrNull()
                    is IOException -> OsnovaResultError().apply {
                        message = "Ошибка при получении данных"
                        this.error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                    else -> null
                }
                // This is reached for exceptions that are neither HttpException nor IOException,
                // and for HTTP bodies that could not be parsed.
                if (resultError == null) {
                    resultError = OsnovaResultError().apply {
                        message = error.localizedMessage
                        this.error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                }
                // When the resolved error carries no message, the toast falls back to the string
                // resource error_while_request.
                model.toastEvents.emit(InAppToastView.Data(resultError.message ?: R.string.error_while_request))
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops. Any other exception ends
        // here and is not reported.
        if (e is CancellationException) throw e
        Either.Failure(e)
    }
}
