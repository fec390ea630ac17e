/*
 * Toggles an entry's favorite state for the profile votes model and reports the outcome through
 * the model's flows. An unauthorized user only triggers an emission on objectFlow. Otherwise the
 * fave use case runs, and a successful add emits a push suggestion. Any failure becomes an
 * OsnovaResultError whose message feeds an in-app toast: HTTP error bodies are parsed with a
 * dedicated Gson setup, IO failures get a fixed message, and other failures use the exception's
 * localized message. Cancellation is rethrown, while other exceptions raised during reporting are
 * swallowed.
 */
package ru.galnelio.osnova.mvvm.model.votes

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

internal suspend fun ProfileVotesModel.favoriteStateChanged(id: Int, favorite: Boolean) = when {
    // Unauthorized callers send no request; the emission on objectFlow is the only effect.
    !auth.isAuthorized -> objectFlow.emit(Unit)
    else -> {
        // The type is fixed to FaveType.ENTRY with "article", so this path handles entries only.
        val response = faveUseCase.execute(
            FaveUseCase.Params(
                FaveType.ENTRY,
                id,
                favorite,
                "article"
            )
        )
        // An exception while handling the success is reported like a failed request
        val result = try {
            when (response) {
                is Either.Success -> if (favorite) {
                    // Only adding a favorite suggests push notifications; removing one emits
                    // nothing.
                    pushSuggestionFlowMutable.emit(PushSuggestionType.FAVORITE)
                }
                is Either.Failure -> Unit
            }
            response
        } catch (e: Exception) {
            Either.Failure(e)
        }
        try {
            when (result) {
                is Either.Success -> Unit
                is Either.Failure -> {
                    // Fallback for when the branches below yield null, such as an HTTP failure
                    // with a missing or unparsable body, or an exception that is neither HTTP nor
                    // IO; code -1 marks an error built locally.
                    val defaultError = OsnovaResultError().apply {
                        message = result.error.localizedMessage
                        error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                    val errorBody = when (result.error) {
                        is HttpException -> {
                            // runCatching turns any parse failure into null, which then falls
                            // through to defaultError.
                            runCatching {
                                val errorResponse = result.error.response()

                                // This Gson instance registers the SDK's adapters for string,
                                // numeric and error-info types, and IDENTITY keeps JSON field
                                // names as written.
                                val errorGson = GsonBuilder().apply {
                                    registerTypeAdapter(String::class.java, StringAdapter())
                                    registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                    registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                    registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                    registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                    registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                    registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                    registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                    setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                }.create()

                                // Retrofit's converter factory needs a Retrofit instance, and
                                // Retrofit.Builder refuses to build without a base URL, so one is
                                // supplied even though no request is made through it.
                                val converter = GsonConverterFactory.create(errorGson).responseBodyConverter(
                                    OsnovaResultError::class.java,
                                    arrayOf(),
                                    Retrofit.Builder()
                                        .apply {
                                            baseUrl("https://test.com")
                                        }
                                        .build()
                                ) as Converter<ResponseBody, *>

                                // A null response or a null error body yields null here, so
                                // defaultError is used.
                                errorResponse?.errorBody()?.let {
                                    converter.convert(it) as OsnovaResultError
                                }
                            }.getOrNull()
                        }
                        is IOException -> {
                            // Network IO failures show a fixed user-facing message instead of the
                            // exception text.
                            OsnovaResultError().apply {
                                message = "Ошибка при получении данных"
                                error = OsnovaError().apply {
                                    code = -1
                                    info = OsnovaErrorInfo()
                                }
                            }
                        }
                        else -> {
                            null
                        }
                    } ?: defaultError

                    // If the chosen error has no message, the toast shows the generic
                    // request-error string resource instead.
                    InAppToastView.Data(errorBody.message ?: R.string.error_while_request).also {
                        toastFlow.emit(it)
                    }
                }
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working instead of swallowing it with the
            // other errors.
            if (e is CancellationException) throw e
            // Exceptions other than cancellation while reporting the failure are ignored
        }
    }
}
