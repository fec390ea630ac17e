/*
 * Turns a like state into a numeric vote, sends it through the entry vote use case, and reports
 * the result through the model's flows. A successful like emits a push suggestion. A failure is
 * first turned into an OsnovaResultError, taken from the server's error body, a fixed network
 * message or the throwable's own message, and then emitted as an in-app toast.
 */
package ru.galnelio.osnova.mvvm.model.votes

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.galnelio.dtf.R
import ru.galnelio.feature_push_dialog.PushSuggestionType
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

suspend fun ProfileVotesModel.entryVote(voteState: LikeHelper.VoteState, postId: Int) {
    // The when has no else branch, so the compiler requires it to cover every VoteState. NONE
    // clears the vote (0), LIKE sends 1 and DISLIKE sends -1.
    val vote = when(voteState){
        LikeHelper.VoteState.NONE -> 0
        LikeHelper.VoteState.LIKE -> 1
        LikeHelper.VoteState.DISLIKE -> -1
    }
    entryVoteUseCase.execute(EntryVoteUseCase.Params(postId = postId, vote = vote, screen = screens))
        .doOnSuccess {
            // Only LIKE leads to a push suggestion; NONE and DISLIKE succeed without emitting
            // anything.
            if(voteState == LikeHelper.VoteState.LIKE){
                pushSuggestionFlowMutable.emit(PushSuggestionType.LIKE)
            }
        }
        .doOnError { _, throwable ->
            val resultError = when (throwable) {
                // Parse the server's error body into OsnovaResultError
                is HttpException -> runCatching {
                    // Inside runCatching, any failure while building the converter or parsing the
                    // body becomes null, so the error falls through to the generic fallback below.
                    val response = throwable.response()
                    // A converter for OsnovaResultError is built on each HTTP error, with the
                    // SDK's type adapters and with JSON field names used as they are. The Retrofit
                    // instance is built only because responseBodyConverter takes one; no request
                    // goes through it.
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
                        emptyArray<Annotation>(),
                        Retrofit.Builder().baseUrl("https://test.com").build()
                    ) as Converter<ResponseBody, *>
                    response?.raw()?.request?.url.toString()
                    // A response with no error body yields null here, which also leads to the
                    // fallback.
                    response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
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
                message = throwable.localizedMessage
                error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }
            // If the resolved message is null, the toast shows the generic error string resource
            // instead.
            toastFlow.emit(InAppToastView.Data(resultError.message ?: R.string.error_while_request))
        }
}
