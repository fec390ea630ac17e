/*
 * Sends a like, a dislike or a neutral vote for one entry and reports what happened. The vote
 * state becomes a number, and the call goes through the model's entry-vote use case along with the
 * model's screens. After a successful like it emits a push-suggestion event. On failure it turns
 * the error into an OsnovaResultError and emits a toast with its message. Two separate try blocks
 * keep exceptions from the success handling and from the error reporting inside invoke.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.io.IOException
import java.lang.annotation.Annotation

import kotlinx.coroutines.CoroutineScope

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

internal class BookmarksModelEntryVote(
    private val state: LikeHelper.VoteState,
    private val model: BookmarksModel,
    private val entryId: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Maps NONE to 0, LIKE to 1 and DISLIKE to -1, so for example a dislike sends value -1.
        val value = when (state) {
            LikeHelper.VoteState.NONE -> 0
            LikeHelper.VoteState.LIKE -> 1
            LikeHelper.VoteState.DISLIKE -> -1
        }
        val voteResult = model.entryVoteUseCase.execute(
            EntryVoteUseCase.Params(
                id = entryId,
                value = value,
                screens = model.screens
            )
        )

        // If emitting the push-suggestion event throws, the result becomes a Failure carrying that
        // exception, so a toast is shown even though the vote call succeeded.
        val result = try {
            when (voteResult) {
                is Either.Success -> {
                    // вызываем только при нажатии на “плюс”
                    if (state == LikeHelper.VoteState.LIKE) model.pushSuggestionEvents.emit(PushSuggestionType.LIKE)
                }
                is Either.Failure -> Unit
            }
            voteResult
        } catch (e: Exception) {
            Either.Failure(e)
        }

        try {
            when (result) {
                is Either.Success -> Unit
                is Either.Failure -> {
                    val e = result.error

                    // An HttpException has its error body parsed as OsnovaResultError. An
                    // IOException gets a fixed message with code -1. Any other exception, or a
                    // parse that throws or yields null, falls to the elvis fallback built from the
                    // exception's localized message.
                    val error = when (e) {
                        is HttpException -> runCatching {
                            // A new Gson is built on every HTTP failure with the project's
                            // adapters for strings, numbers and OsnovaErrorInfo. IDENTITY naming
                            // matches JSON keys exactly as the fields are named.
                            val gson = GsonBuilder()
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
                            // The Retrofit instance exists only to be passed to
                            // responseBodyConverter; no request is made through it.
                            val converter = GsonConverterFactory.create(gson).responseBodyConverter(
                                OsnovaResultError::class.java,
                                arrayOfNulls<Annotation>(0),
                                Retrofit.Builder().baseUrl("https://test.com").build()
                            ) as Converter<ResponseBody, *>
                            val response = e.response()
                            val errorBody = response?.errorBody()
                            // With no response or no error body this yields null, which also ends
                            // in the fallback below.
                            if (response != null && errorBody != null) converter.convert(errorBody) as OsnovaResultError
                            else null
                        }.getOrNull()
                        is IOException -> OsnovaResultError().apply {
                            this.message = "Ошибка при получении данных"
                            this.error = OsnovaError().apply {
                                this.code = -1
                                this.info = OsnovaErrorInfo()
                            }
                        }
                        else -> null
                    } ?: OsnovaResultError().apply {
                        // localizedMessage can be null, and then the toast falls back to the
                        // generic request-error string resource.
                        this.message = e.localizedMessage
                        this.error = OsnovaError().apply {
                            this.code = -1
                            this.info = OsnovaErrorInfo()
                        }
                    }

                    // Data receives the message text, or the R.string.error_while_request resource
                    // id when the message is null.
                    model.toastEvents.emit(
                        InAppToastView.Data(error.message ?: R.string.error_while_request)
                    )
                }
            }
        } catch (e: Exception) {
            // ошибки при показе уведомления игнорируются
        }
    }
}
