/*
 * A view model for an entry screen that starts coroutines in viewModelScope to unpublish an entry,
 * reload its comments and vote on it, and returns each coroutine's Job to the caller. Use-case
 * results arrive as Either. A success posts either a string resource or updated items and entry to
 * LiveData. A failure is turned into an OsnovaResultError: an HTTP error body is parsed with a
 * Gson-backed Retrofit converter, an I/O error gets a fixed message, and anything left unresolved
 * falls back to the throwable's localized message. Every failure path builds the same -1 code and
 * ends by posting one message to messageLiveData.
 */
package ru.galnelio.osnova.mvvm.model

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.ktx.post
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryUnpublishUseCase
import ru.galnelio.osnova.usecase.entry.EntryVoteUseCase
import ru.galnelio.osnova.usecase.repost.RepostSubsitesUseCase
import ru.galnelio.osnova.view.widget.CustomWebView
import timber.log.Timber

class EntryModel(): BaseViewModel() {
    private val settings: CustomWebView.Settings
    private val url: String
    private val hasUrl: Boolean
    private val tags: List<String>

    private val commentVoteUseCase: CommentVoteUseCase
    private val repostSubsitesUseCase: RepostSubsitesUseCase
    private val faveUseCase: FaveUseCase
    private val keywordsMuteUseCase: KeywordsMuteUseCase
    private val preferenceStorage: SharedPreferenceStorage

    private var bundle: Bundle?
    private var jobs: List<Job>?

    companion object

    /**
     * Wraps entryId, reason and sectionId in the use case's Params and runs it in viewModelScope,
     * so the work is tied to this view model's lifetime. Nothing is returned except the Job, and
     * all outcomes are reported through messageLiveData.
     */
    fun entryUnpublish(entryId: Int, reason: String, sectionId: Int): Job {
        return viewModelScope.launch {
            val params = EntryUnpublishUseCase.Params(entryId, reason, sectionId)
            when(val result = entryUnpublishUseCase.execute(params)) {
                is Either.Success -> messageLiveData.post(R.string.message_success_unpublish)
                is Either.Failure -> {
                    val liveData = messageLiveData
                    val throwable = result.error
                    // Stays "Unknown" unless a branch below changes it, and is read only by the
                    // fallback log.
                    var type = "Unknown"
                    // Stays null until a branch fills it; a null value at the check below sends
                    // the failure to the fallback error.
                    var resultError: OsnovaResultError? = null
                    if (throwable is HttpException) {
                        try {
                            // response() can be null, in which case resultError stays null and the
                            // fallback runs.
                            val response = throwable.response()
                            // The error body is parsed with the same Gson setup as regular API responses
                            val converter = GsonConverterFactory.create(
                                GsonBuilder()
                                    .c(String::class.java, StringAdapter())
                                    .c(Int::class.java, IntegerDefault0Adapter())
                                    .c(Int::class.java, IntegerDefault0Adapter())
                                    .c(Long::class.java, LongDefault0Adapter())
                                    .c(Long::class.java, LongDefault0Adapter())
                                    .c(Double::class.java, DoubleDefault0Adapter())
                                    .c(Double::class.java, DoubleDefault0Adapter())
                                    .c(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                    .e(FieldNamingPolicy.IDENTITY)
                                    .create()
                            ).responseBodyConverter(
                                OsnovaResultError::class.java,
                                arrayOf<Annotation>(),
                                Retrofit.Builder().baseUrl("https://test.com").build()
                            ) as Converter<ResponseBody, *>
                            // The converter's result is cast to OsnovaResultError; if there is no
                            // error body, resultError stays null.
                            resultError = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                            // The safe cast yields null when raw() is not an okhttp3.Response,
                            // giving the text "HttpException: null".
                            type = "HttpException: ${(response?.raw() as? okhttp3.Response)?.request()?.url()}"
                        } catch (e: Exception) {
                            // Any exception from building the converter or parsing the body is
                            // logged here and not rethrown, which leaves resultError null when the
                            // parse failed, so the fallback still produces a message.
                            Timber.d(e)
                        }
                    } else if (throwable is IOException) {
                        // I/O failures always get a filled resultError here, so they never reach
                        // the fallback.
                        type = "IOException"
                        val newError = OsnovaResultError()
                        val osnovaError = OsnovaError()
                        // -1 is the code set on every locally built error, both here and in the
                        // fallback.
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        newError.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        newError.error = osnovaError
                        resultError = newError
                        Timber.e(throwable, "OsnovaDisposable: onError, type: IOException, code: ${newError.error?.code}, message: ${newError.message}")
                    }
                    // Reached for throwables that are neither HttpException nor IOException, and
                    // for HTTP failures with no response, no error body or a failed parse.
                    if (resultError == null) {
                        val newError = OsnovaResultError()
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        // localizedMessage can be null, in which case the post below falls back to
                        // the string resource.
                        newError.message = throwable.localizedMessage
                        newError.error = osnovaError
                        resultError = newError
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${newError.error?.code}, message: ${newError.message}")
                    }
                    // The posted value is either the message String or the Int id of
                    // R.string.error_while_request.
                    liveData.post(resultError.message ?: R.string.error_while_request)
                }
            }
        }
    }

    /**
     * Starts on Dispatchers.c() and runs fetchComments() inside withContext(Dispatchers.b()), then
     * continues after it returns. Any Throwable from fetching, storing or posting is only logged,
     * so a failed refresh leaves the items and LiveData as they were.
     */
    fun refreshCommentsList(animation: Boolean, offset: Int): Job = viewModelScope.launch(Dispatchers.c()) {
        try {
            val comments = withContext(Dispatchers.b()) {
                fetchComments()
            }
            // The comments are stored in itemsManager before AdapterItems is built, so the posted
            // list already holds them.
            itemsManager.setComments(comments)
            // animation and offset are passed through unchanged to AdapterItems together with the
            // full item list.
            itemsLiveData.m(AdapterItems(itemsManager.items, true, animation, offset))
        }catch (e: Throwable){
            Timber.b(e)
        }
    }

    /**
     * Sends the vote value for entryId along with tagNames. On success the entry's likes are
     * updated from the result before the lists are posted; failures use the same error mapping as
     * entryUnpublish.
     */
    fun entryVote(entryId: Int, value: Int): Job {
        return viewModelScope.launch {
            val params = EntryVoteUseCase.Params(entryId, value, tagNames)
            when(val result = entryVoteUseCase.execute(params)) {
                is Either.Success -> {
                    // summ, counter, isLiked and isHidden are taken from the vote result. Each
                    // assignment is skipped when entry or its likes is null.
                    result.value.apply {
                        entry?.likes?.summ = summ
                        entry?.likes?.count = counter
                        entry?.likes?.liked = isLiked
                        entry?.likes?.hidden = isHidden
                    }

                    // Items are posted even when entry is null, so the list is redrawn after every
                    // successful vote.
                    itemsLiveData.m(AdapterItems(itemsManager.items, true))
                    // entryLiveData is posted only when entry is non-null.
                    entry?.let { entryLiveData.m(it) }
                }
                is Either.Failure -> {
                    // From here the failure handling matches entryUnpublish step for step: parse
                    // the HTTP error body, else use the fixed I/O message, else fall back to the
                    // localized message.
                    val liveData = messageLiveData
                    val throwable = result.error
                    var type = "Unknown"
                    var resultError: OsnovaResultError? = null
                    if (throwable is HttpException) {
                        try {
                            val response = throwable.response()
                            // The error body is parsed with the same Gson setup as regular API responses
                            val converter = GsonConverterFactory.create(
                                GsonBuilder()
                                    .c(String::class.java, StringAdapter())
                                    .c(Int::class.java, IntegerDefault0Adapter())
                                    .c(Int::class.java, IntegerDefault0Adapter())
                                    .c(Long::class.java, LongDefault0Adapter())
                                    .c(Long::class.java, LongDefault0Adapter())
                                    .c(Double::class.java, DoubleDefault0Adapter())
                                    .c(Double::class.java, DoubleDefault0Adapter())
                                    .c(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                    .e(FieldNamingPolicy.IDENTITY)
                                    .create()
                            ).responseBodyConverter(
                                OsnovaResultError::class.java,
                                arrayOf<Annotation>(),
                                Retrofit.Builder().baseUrl("https://test.com").build()
                            ) as Converter<ResponseBody, *>
                            // A missing response or error body leaves resultError null and sends
                            // this vote failure to the fallback below.
                            resultError = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                            type = "HttpException: ${(response?.raw() as? okhttp3.Response)?.request()?.url()}"
                        } catch (e: Exception) {
                            // A failed parse is logged and swallowed, and the fallback below still
                            // produces a message.
                            Timber.d(e)
                        }
                    } else if (throwable is IOException) {
                        type = "IOException"
                        val newError = OsnovaResultError()
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        newError.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        newError.error = osnovaError
                        resultError = newError
                        Timber.e(throwable, "OsnovaDisposable: onError, type: IOException, code: ${newError.error?.code}, message: ${newError.message}")
                    }
                    // Catches every case the two branches above did not fill, including unknown
                    // throwable types.
                    if (resultError == null) {
                        val newError = OsnovaResultError()
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        newError.message = throwable.localizedMessage
                        newError.error = osnovaError
                        resultError = newError
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${newError.error?.code}, message: ${newError.message}")
                    }
                    // As in entryUnpublish, either the error text or the
                    // R.string.error_while_request id is posted.
                    liveData.post(resultError.message ?: R.string.error_while_request)
                }
            }
        }
    }
}
