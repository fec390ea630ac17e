/*
 * Handles a request to change an entry's favorite state from the bookmarks model. An unauthorized
 * user only gets an auth snackbar event. Otherwise faveUseCase is called with the entry id and the
 * requested state. On success with state true, a favorite push suggestion is emitted. On failure,
 * the error becomes an OsnovaResultError: HTTP errors use their parsed error body, IO errors use a
 * fixed text, and anything else uses the exception's message. That message is then shown as a
 * toast.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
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

@Suppress("unused")
internal suspend fun BookmarksModel.favoriteStateChangedScope(entryId: Int, state: Boolean) {
    // The check comes before the request, so an unauthorized user never triggers faveUseCase.
    if (!auth.isAuthorized) {
        _showAuthSnackbarEvents.emit(Unit)
        return
    }

    // The requested state is passed on unchanged, and the returned Either is examined below by
    // type.
    val result = faveUseCase.execute(
        FaveUseCase.Params(
            type = FaveType.ENTRY,
            favoriteId = entryId,
            state = state,
            reference = "article"
        )
    )

    // An exception while handling a success is reported like a failed request
    val handled = try {
        when (result) {
            is Either.Success -> {
                // Only a change to state true emits the push suggestion; a successful change to
                // false emits nothing.
                if (state) {
                    pushSuggestionEvents.emit(PushSuggestionType.FAVORITE)
                }
            }
            is Either.Failure -> Unit
        }
        // The original result is kept unless emitting the suggestion threw, in which case that
        // exception becomes the failure.
        result
    } catch (e: Exception) {
        Either.Failure(e)
    }

    // Failures end in a toast; any exception other than cancellation while building or emitting it
    // is caught here and not rethrown.
    try {
        when (handled) {
            is Either.Success -> Unit
            is Either.Failure -> {
                val exception = handled.error
                // A null from any branch falls through to the fallback after the elvis operator,
                // so e is never null.
                val e = when (exception) {
                    is HttpException -> {
                        // Any problem reading or parsing the error body yields null here instead
                        // of propagating.
                        try {
                            val response = exception.response()
                            // The same adapters are registered for both the boxed and the
                            // primitive forms of Int, Long and Double, so fields of either form
                            // are parsed alike; IDENTITY naming matches JSON keys to field names
                            // exactly.
                            val gson = GsonBuilder()
                                .registerTypeAdapter(
                                    String::class.java,
                                    StringAdapter()
                                )
                                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                .registerTypeAdapter(
                                    Int::class.javaPrimitiveType,
                                    IntegerDefault0Adapter()
                                )
                                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                .registerTypeAdapter(
                                    Long::class.javaPrimitiveType,
                                    LongDefault0Adapter()
                                )
                                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                .registerTypeAdapter(
                                    Double::class.javaPrimitiveType,
                                    DoubleDefault0Adapter()
                                )
                                .registerTypeAdapter(
                                    OsnovaErrorInfo::class.java,
                                    OsnovaErrorInfoAdapter()
                                )
                                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                .create()

                            // responseBodyConverter requires a Retrofit instance, so a bare one is
                            // built only to satisfy that parameter; the result is cast to a raw
                            // ResponseBody converter.
                            val converter =
                                GsonConverterFactory.create(gson).responseBodyConverter(
                                    OsnovaResultError::class.java,
                                    emptyArray<Annotation>(),
                                    Retrofit.Builder().baseUrl("https://test.com").build()
                                ) as Converter<ResponseBody, *>
                            val message: String =
                                response?.raw()?.request()?.url().toString()
                            // With no response or no error body this is null, which leads to the
                            // fallback message.
                            val errorBody = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                            errorBody
                        } catch (e1: Throwable) {
                            null
                        }
                    }
                    is IOException -> {
                        // Network-level IO failures get a fixed message and error code -1 with an
                        // empty info object.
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
                    // Used for exceptions that are neither HTTP nor IO and for HTTP errors whose
                    // body couldn't be read; localizedMessage may be null.
                    message = exception?.localizedMessage
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }

                // When the message is null, the string resource id is passed instead of text.
                _showToastEvents.emit(
                    InAppToastView.Data(
                        text = e.message ?: R.string.error_while_request
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Cancellation must keep propagating so the coroutine stops as requested.
        if (e is CancellationException) throw e
        Either.Failure(e)
    }
}
