/*
 * Sends the search model's vote on an entry and turns the outcome into UI events. On success, a
 * like emits a push-suggestion prompt. On failure, an error result is built, parsed from the HTTP
 * error body when possible, and its message is shown as a toast.
 */
package ru.galnelio.osnova.mvvm.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.Objects
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.dtf.R
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.entry.EntryVoteUseCase
import ru.galnelio.osnova.util.LikeHelper
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * Suspends until the vote call finishes, so the emitted events follow the server's answer.
 */
private suspend fun SearchModel.onEntryLike(state: LikeHelper.VoteState, occurrenceId: Int) {
    // Maps the state to the sign sent to the server, e.g. DISLIKE becomes -1 and clearing a vote
    // becomes 0.
    val voteSign: Int = when (state) {
        LikeHelper.VoteState.NONE -> 0
        LikeHelper.VoteState.LIKE -> 1
        LikeHelper.VoteState.DISLIKE -> -1
    }
    val result = entryVoteUseCase.execute(EntryVoteUseCase.Params(
        occurrenceId,
        voteSign,
        unitId
    ))
    // Only a new like prompts a push suggestion; clearing a vote or disliking emits nothing.
    result.onSuccess { likes ->
        when (state) {
            LikeHelper.VoteState.LIKE -> {
                pushSuggestionChannel.emit(PushSuggestionType.LIKE)
            }
            LikeHelper.VoteState.NONE,
            LikeHelper.VoteState.DISLIKE -> {
                // NOP
            }
        }
    }.onFailure { error ->
        // Parse the server error body; otherwise fall back to a generic error carrying the exception message
        val resultError = when (error) {
            is HttpException -> runCatching {
                val response = error.response()
                // Builds a Gson converter whose type adapters map the error JSON into
                // OsnovaResultError; a Retrofit instance is built only because the converter
                // factory method requires one.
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
                    arrayOf<Annotation>(),
                    Retrofit.Builder().baseUrl("https://test.com").build()
                ) as Converter<ResponseBody, *>
                Objects.toString(response?.raw()?.request?.url)
                // A missing response or error body yields null, and a conversion exception is
                // caught by runCatching, so both fall through to the generic error below.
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
        } ?: OsnovaResultError().apply {
            message = error.localizedMessage
            this.error = OsnovaError().apply {
                code = -1
                info = OsnovaErrorInfo()
            }
        }
        // If the result carries no message, the toast shows the generic request-error string
        // resource.
        this.toastEvents.emit(InAppToastView.Data(
            resultError.message ?: R.string.error_while_request
        ))
    }
}
