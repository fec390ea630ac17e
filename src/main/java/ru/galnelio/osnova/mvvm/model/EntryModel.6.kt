/*
 * Runs user actions as coroutines in viewModelScope and reports their outcomes through the
 * LiveData event fields declared at the top of the class. Subscribing to a subsite updates the
 * loaded entry's flag, rebuilds the adapter items and publishes them. A subsite ban posts the user
 * id, and a comment lookup hands its result to a callback. The subscribe and ban failures share
 * the same error mapping. An HTTP error body is parsed into OsnovaResultError, an IOException gets
 * a fixed message with code -1, and anything else wraps the throwable's localized message. The
 * resulting message, or a fallback string resource, then goes to errorEventLiveData.
 */
package ru.galnelio.osnova.mvvm.model

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.VotersRepo
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.comment.CommentLocalUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntrySubscribeThreadUseCase
import ru.galnelio.osnova.usecase.subsite.BanInSubsiteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.widget.CustomWebView
import timber.log.Timber

// This file holds one slice of the EntryModel class: subscribing to a subsite, banning a user
// in a subsite, loading a comment, and read-only accessors for the event streams. The rest of
// the class is in other files. Members used here but declared elsewhere:
// subsiteSubscribeUseCase: SubsiteSubscribeUseCase
// banInSubsiteUseCase: BanInSubsiteUseCase
// commentLocalUseCase: CommentLocalUseCase
// sortOrder: String
// entry: EntryPOJO?
// inner class ItemsManager, class PinnedComment
class EntryModel(
    private val webViewSettings: CustomWebView.Settings,
    private val source: String,
    private val autoScroll: Boolean,
    private val entryId: Int,
    private val targetCommentId: Int?,
    private val showComments: Boolean,
    private val highlights: List<String>,
    private val networkManager: NetworkManager,
    private val votersRepo: VotersRepo,
    private val entrySubscribeThreadUseCase: EntrySubscribeThreadUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val subsiteUseCase: SubsiteUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val api: API,
    private val auth: Auth
): BaseViewModel() {
    private var offset = 0

    val entryEventLiveData = MutableLiveData<LiveDataEvent<EntryPOJO>>()
    val commentEventLiveData = MutableLiveData<LiveDataEvent<CommentPOJO>>()

    val voteReadyLiveData = MutableLiveData<LiveDataEvent<Int>>()
    /**
     * Each event carries a comment paired with an optional Int.
     */
    val atomicCommentEventLiveData = MutableLiveData<LiveDataEvent<Pair<CommentPOJO, Int?>>>()
    /**
     * Each event carries an Int paired with a String.
     */
    val atomicCommentReplyLiveData = MutableLiveData<LiveDataEvent<Pair<Int, String>>>()
    /**
     * Each event carries a comment paired with a list of strings.
     */
    val atomicCommentFixedLiveData = MutableLiveData<LiveDataEvent<Pair<CommentPOJO, List<String>>>>()

    val unitEventBooleanData = MutableLiveData<LiveDataEvent<Boolean>>()
    val unitEventCounterData = MutableLiveData<LiveDataEvent<Int>>()
    val unitEventData = MutableLiveData<LiveDataEvent<Any>>()
    val redrawLiveData = MutableLiveData<LiveDataEvent<Int>>()
    val ratingReadyLiveData = MutableLiveData<LiveDataEvent<Int>>()
    val actionLiveData = MutableLiveData<LiveDataEvent<Any>>()
    val messageLiveData = MutableLiveData<LiveDataEvent<String>>()
    val messageLiveData2 = MutableLiveData<LiveDataEvent<String>>()
    val toggleVisibilityData = MutableLiveData<LiveDataEvent<Boolean>>()

    val keywordVisibilityLiveData = MutableLiveData<LiveDataEvent<Any>>()
    /**
     * Public and mutable, so any holder of the model can add or clear ids.
     */
    val recentIds = mutableListOf<Long>()

    /**
     * Single items builder for the screen: subsiteSubscribe rebuilds and publishes its items, and
     * anchorPosition searches them.
     */
    private val itemsManager = ItemsManager()
    private val pinnedComments = mutableListOf<PinnedComment>()
    private var savedState: Bundle? = null
    private var isLoaded = false

    /**
     * Readable by observers but only assignable inside the class.
     */
    var position: Int = 0
        private set

    /**
     * Returns the launched Job so a caller can cancel or join it. Only the success branch touches
     * the item list; the failure branch only reports an error.
     */
    private fun subsiteSubscribe(subsiteId: Int, action: String, isSubscribed: Boolean): Job {
        return viewModelScope.launch {
            // The Either result is smart-cast in each branch, giving access to value or error.
            when (val result = subsiteSubscribeUseCase.run(SubsiteSubscribeUseCase.Params(subsiteId, action, isSubscribed))) {
                is Either.Success -> {
                    // Safe calls mean that with no entry or no subsite the flag is not stored, yet
                    // the items are still rebuilt and republished below.
                    entry?.subsite?.isSubscribed = isSubscribed
                    // Rebuilding must come before publishing, otherwise AdapterItems would wrap
                    // the list from before the flag changed.
                    itemsManager.rebuildItems()
                    itemsLiveData.m(AdapterItems(itemsManager.items, true))
                }
                is Either.Failure -> {
                    val throwable = result.error
                    // Only used to label the log lines; it stays "Unknown" for throwables that are
                    // neither HTTP nor IO errors.
                    var type = "Unknown"
                    var error: OsnovaResultError? = null
                    if (throwable is HttpException) {
                        // Any exception while building the converter or parsing the body is logged
                        // at debug level and swallowed, leaving error null so the generic fallback
                        // below handles it.
                        try {
                            val response = throwable.response()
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
                            // A missing error body yields null here, which also routes to the
                            // fallback; a body that parses but is not an OsnovaResultError throws
                            // inside the try.
                            error = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                            // The URL comes from the raw OkHttp response and only feeds the log
                            // label; a non-OkHttp raw response leaves it null.
                            val url = (response?.raw() as? okhttp3.Response)?.request()?.url()
                            type = "HttpException: $url"
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    } else if (throwable is IOException) {
                        // Network-level failures get a fixed message and code -1 instead of the
                        // throwable's own text.
                        type = "IOException"
                        error = OsnovaResultError()
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        error.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        error.error = osnovaError
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${error.error?.code}, message: ${error.message}")
                    }
                    // Catches every case not resolved above, for example an HttpException with no
                    // error body: error is still null, so its message becomes
                    // throwable.localizedMessage with code -1.
                    if (error == null) {
                        error = OsnovaResultError()
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        error.message = throwable.localizedMessage
                        error.error = osnovaError
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${error.error?.code}, message: ${error.message}")
                    }
                    // If the chosen message is null, as when localizedMessage is null, the event
                    // carries the string resource id instead, so observers receive either a String
                    // or an Int.
                    errorEventLiveData.postEvent(error.message ?: R.string.error_while_request)
                }
            }
        }
    }

    // One before the position of the first item of type -67.
    val anchorPosition: Int
        get() = itemsManager.indexOfType(-67) - 1

    /**
     * Sends the ban request through the use case and, on success, posts userId to
     * ratingReadyLiveData so observers know which user's state changed. Failures go through the
     * same error mapping as subsiteSubscribe.
     */
    fun banInSubsite(commentId: Int, bestComment: Int, userId: Int, reason: String, action: String): Job {
        return viewModelScope.launch {
            when (val result = banInSubsiteUseCase.run(BanInSubsiteUseCase.Params(commentId, bestComment, userId, reason, action))) {
                is Either.Success -> ratingReadyLiveData.postEvent(userId)
                is Either.Failure -> {
                    // Same mapping as in subsiteSubscribe: a parsed HTTP error body wins, an
                    // IOException gets the fixed message, and everything else falls back to
                    // localizedMessage.
                    val throwable = result.error
                    var type = "Unknown"
                    var error: OsnovaResultError? = null
                    if (throwable is HttpException) {
                        try {
                            val response = throwable.response()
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
                            // Null when the response has no error body, which sends control to the
                            // fallback branch.
                            error = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                            val url = (response?.raw() as? okhttp3.Response)?.request()?.url()
                            // An HTTP failure is labelled with the request URL for the log.
                            type = "HttpException: $url"
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    } else if (throwable is IOException) {
                        type = "IOException"
                        error = OsnovaResultError()
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        // As in subsiteSubscribe, IO failures all get this one message and code
                        // -1.
                        error.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        error.error = osnovaError
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${error.error?.code}, message: ${error.message}")
                    }
                    // Reached for non-HTTP, non-IO errors and for HTTP errors whose body was
                    // absent or unparsable.
                    if (error == null) {
                        error = OsnovaResultError()
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        error.message = throwable.localizedMessage
                        error.error = osnovaError
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${error.error?.code}, message: ${error.message}")
                    }
                    // A null message falls back to the generic request-error resource.
                    errorEventLiveData.postEvent(error.message ?: R.string.error_while_request)
                }
            }
        }
    }

    /**
     * Loads a comment with the current sortOrder, read when the coroutine runs. On success the
     * result goes only to onResult, called inside viewModelScope. On failure onResult is never
     * called, and a comment-not-found resource id is posted to errorEventLiveData instead.
     */
    fun comment(id: Int, onResult: (CommentPOJO) -> Unit): Job {
        return viewModelScope.launch {
            when (val result = commentLocalUseCase.run(CommentLocalUseCase.Params(id, sortOrder))) {
                is Either.Success -> onResult(result.value)
                is Either.Failure -> errorEventLiveData.postEvent(R.string.message_comment_not_found)
            }
        }
    }
}
