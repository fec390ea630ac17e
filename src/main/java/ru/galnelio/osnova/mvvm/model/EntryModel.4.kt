/*
 * Drives an entry screen: it holds the loaded entry, a comments list manager, pinned comments and
 * the chosen comment sorting, and calls one use case per user action. Each action runs as a
 * coroutine in viewModelScope and gets back an Either. On success it writes the server's value
 * into the entry and republishes adapterItems from itemsManager. On failure it turns the exception
 * into an OsnovaResultError whose message goes out through errorEvent. The entry is nullable, so
 * every update uses safe calls and does nothing until an entry has been assigned.
 */
package ru.galnelio.osnova.mvvm.model

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.ktx.sendEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import ru.galnelio.osnova.sdk.enums.CommentsSorting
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
import ru.galnelio.osnova.usecase.booster.BoosterDailyUseCase
import ru.galnelio.osnova.usecase.comment.CommentPinUseCase
import ru.galnelio.osnova.usecase.comment.CommentRemoveUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.comment.CommentsLoadUseCase
import ru.galnelio.osnova.usecase.entry.EntryLoadUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveHitsCountUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveSeenCommentsCountUseCase
import ru.galnelio.osnova.usecase.entry.EntrySubscribeThreadUseCase
import ru.galnelio.osnova.usecase.entry.EntryUnpublishUseCase
import ru.galnelio.osnova.usecase.entry.EntryVoteUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.usecase.repost.RepostSubsitesUseCase
import ru.galnelio.osnova.usecase.repost.RepostUseCase
import ru.galnelio.osnova.usecase.subsite.BanInSubsiteUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.widget.CustomWebView

import timber.log.Timber

/**
 * All dependencies come from injection, and appContext is handed straight to BaseViewModel.
 */
class EntryModel @Inject constructor(
    appContext: Context,
    private val networkManager: NetworkManager,
    private val entryLoadUseCase: EntryLoadUseCase,
    private val entryVoteUseCase: EntryVoteUseCase,
    private val entrySubscribeThreadUseCase: EntrySubscribeThreadUseCase,
    private val entryUnpublishUseCase: EntryUnpublishUseCase,
    private val entrySaveHitsCountUseCase: EntrySaveHitsCountUseCase,
    private val entrySaveSeenCommentsCountUseCase: EntrySaveSeenCommentsCountUseCase,
    private val boosterDailyUseCase: BoosterDailyUseCase,
    private val commentsLoadUseCase: CommentsLoadUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val commentPinUseCase: CommentPinUseCase,
    private val commentRemoveUseCase: CommentRemoveUseCase,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val repostUseCase: RepostUseCase,
    private val repostSubsitesUseCase: RepostSubsitesUseCase,
    private val faveUseCase: FaveUseCase,
    private val banInSubsiteUseCase: BanInSubsiteUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val musicConnection: MusicConnection,
    private val preferenceStorage: SharedPreferenceStorage
) : BaseViewModel(appContext) {
    /**
     * Each constant carries a fixed Int from 0 to 4, so the chosen action can be stored or passed
     * as a plain number, with NONE as 0.
     */
    enum class Action(val value: Int) {
        NONE(0),
        SCROLL_TO_COMMENT(1),
        SCROLL_TO_COMMENTS(2),
        SCROLL_TO_NEW_COMMENT(3),
        SCROLL_TO_CREATED_COMMENT(4)
    }

    /**
     * The only state compared in the code here is LOADING, which applySorting uses to skip a
     * duplicate reload.
     */
    private enum class CommentsState {
        NORMAL, LOADING, ERROR, ERROR_NOT_AUTHORIZED, ERROR_HAVE_NOT_ACCESS, ERROR_TOO_MANY_REQUESTS
    }

    /**
     * Stays null until an entry is assigned, and every write to it uses ?. so updates made before
     * then are silently dropped.
     */
    var entry: EntryPOJO? = null
    /**
     * Kotlin requires these vals without initializers to be assigned exactly once while the object
     * is being constructed.
     */
    private val settings: CustomWebView.Settings
    private val url: String
    private val tags: List<String>
    private var lastPosition = 0
    /**
     * The stored preference is an ordinal index into CommentsSorting.values(), so reordering the
     * enum constants changes what saved values mean, and an out-of-range index throws during
     * construction.
     */
    private var commentsSorting: CommentsSorting = CommentsSorting.values()[preferenceStorage.appCommentsSorting]
    /**
     * Source of the list items; each republish builds a new AdapterItems from its current items.
     */
    private val itemsManager = ItemsManager()
    private val pinnedComments: MutableList<PinnedComment> = mutableListOf()
    /**
     * Returns the launched Job, which is cancelled together with the ViewModel's scope.
     */
    private fun removeRepost(
        entryId: Int,
        subsiteId: Int
    ) = viewModelScope.launch {
        repostUseCase.execute(RepostUseCase.Params(entryId, subsiteId, RepostUseCase.Params.Action.REMOVE)).let { result ->
            when (result) {
                is Either.Success -> {
                    // Takes the repost count from the server response rather than decrementing
                    // locally, so the counter matches the server.
                    entry?.counters?.reposts = result.value.count
                    // The list is republished so views bound to adapterItems pick up the changed
                    // counter.
                    adapterItems.value = AdapterItems(itemsManager.getItems(), true)
                    entry?.let { entryLiveData.value = it }
                    // The current subsite name may be null, and it is passed to the result's check
                    // unchanged.
                    val repostRemoved = result.value.isRepostRemovedFromBlog(auth.currentSubsite?.name)
                    // The error event also carries this success notice: either a string resource
                    // or the subsite name from the response.
                    errorEvent.sendEvent(
                        if (repostRemoved) R.string.repost_blog_removed
                        else result.value.subsiteName
                    )
                }
                is Either.Failure -> {
                    // The defaults are resolved in order: first an HttpException body parse, then
                    // the IOException case, then the generic fallback at the end.
                    val exception = result.exception
                    val data = errorEvent
                    var type = "Unknown"
                    var resultError: OsnovaResultError? = null
                    if (exception is HttpException) {
                        // Parse the error body of the server response
                        try {
                            val response = exception.response()
                            // A Gson converter for OsnovaResultError is built on every failure;
                            // IDENTITY keeps JSON keys identical to the Java field names. The
                            // Retrofit instance exists only to fill the parameter that
                            // responseBodyConverter requires.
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
                            // With no error body this stays null, and the generic fallback below
                            // then fills it in.
                            resultError = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                            // Records the request URL so the fallback log line shows which call
                            // failed.
                            type = "HttpException: ${response?.raw()?.request?.url}"
                        } catch (e: Exception) {
                            // Parse failures are only logged at debug level, which leaves
                            // resultError null for the fallback.
                            Timber.d(e)
                        }
                    } else if (exception is IOException) {
                        // Network-level failures get a fixed message and error code -1 instead of
                        // the exception text.
                        type = "IOException"
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        resultError = OsnovaResultError()
                        resultError.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        resultError.error = osnovaError
                        Timber.e(
                            exception,
                            "OsnovaDisposable: onError, type: IOException, code: ${resultError.error?.code}, message: ${resultError.message}"
                        )
                    }
                    // Reached for an HttpException whose body was missing or could not be parsed,
                    // and for any exception that is neither HTTP nor IO; the message comes from
                    // localizedMessage, which can be null.
                    if (resultError == null) {
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        resultError = OsnovaResultError()
                        resultError.message = exception.localizedMessage
                        resultError.error = osnovaError
                        Timber.e(
                            exception,
                            "OsnovaDisposable: onError, type: $type, code: ${resultError.error?.code}, message: ${resultError.message}"
                        )
                    }
                    // A null message falls back to the error_while_request string resource.
                    data.sendEvent(resultError.message ?: R.string.error_while_request)
                }
            }
        }
    }

    /**
     * The skip only happens when a load is already running with the same sorting. For example,
     * with the state NORMAL and the same sorting picked again, the index is still saved and the
     * comments reload. An index outside values() throws.
     */
    private fun applySorting(sortingIndex: Int) {
        val sorting = CommentsSorting.values()[sortingIndex]

        // If this check were removed, picking the current sorting mid-load would start a second
        // concurrent load.
        if (itemsManager.getState() == CommentsState.LOADING && sorting == commentsSorting)
            return

        commentsSorting = sorting
        // Persisted before loading, so the next construction reads this sorting at the
        // commentsSorting field.
        preferenceStorage.appCommentsSorting = sortingIndex
        loadComments()
    }

    private fun saveSeenCommentsCount() {
        // Returns without launching anything when the entry or its counters are null.
        val count = entry?.counters?.comments ?: return
        viewModelScope.launch {
            entrySaveSeenCommentsCountUseCase.execute(
                EntrySaveSeenCommentsCountUseCase.Params(entryId, count)
            ).let { result ->
                try {
                    // The server-returned count replaces the local value; failures leave
                    // commentsSeenCount untouched and show no error.
                    when (result) {
                        is Either.Success -> entry?.commentsSeenCount = result.value
                        is Either.Failure -> {}
                    }
                } catch (e: Exception) {
                    Either.Failure(e)
                }
            }
        }
    }

    /**
     * The entry's threadSubscribed takes whatever value the server returns, not necessarily the
     * requested one.
     */
    private fun subscribeThread(subscribe: Boolean) = viewModelScope.launch {
        entrySubscribeThreadUseCase.execute(EntrySubscribeThreadUseCase.Params(entryId, subscribe)).let { result ->
            when (result) {
                is Either.Success -> {
                    entry?.threadSubscribed = result.value
                    adapterItems.value = AdapterItems(itemsManager.getItems(), true)
                }
                is Either.Failure -> {
                    // Error handling repeats removeRepost's failure branch line for line, so a
                    // change to either must be made in both.
                    val exception = result.exception
                    val data = errorEvent
                    var type = "Unknown"
                    var resultError: OsnovaResultError? = null
                    if (exception is HttpException) {
                        // Parse the error body of the server response
                        try {
                            val response = exception.response()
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
                            resultError = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                            type = "HttpException: ${response?.raw()?.request?.url}"
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    } else if (exception is IOException) {
                        type = "IOException"
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        resultError = OsnovaResultError()
                        resultError.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        resultError.error = osnovaError
                        Timber.e(
                            exception,
                            "OsnovaDisposable: onError, type: IOException, code: ${resultError.error?.code}, message: ${resultError.message}"
                        )
                    }
                    if (resultError == null) {
                        val osnovaError = OsnovaError()
                        osnovaError.code = -1
                        osnovaError.info = OsnovaErrorInfo()
                        resultError = OsnovaResultError()
                        resultError.message = exception.localizedMessage
                        resultError.error = osnovaError
                        Timber.e(
                            exception,
                            "OsnovaDisposable: onError, type: $type, code: ${resultError.error?.code}, message: ${resultError.message}"
                        )
                    }
                    data.sendEvent(resultError.message ?: R.string.error_while_request)
                    // On failure the flag is set to the opposite of what was requested, and the
                    // list is republished so the UI shows the state the request did not reach.
                    entry?.threadSubscribed = !subscribe
                    adapterItems.value = AdapterItems(itemsManager.getItems(), true)
                }
            }
        }
    }

    /**
     * Being a data class, two pinned comments are equal only when id, position and every Data
     * field match.
     */
    private data class PinnedComment(val id: Int, val position: Int, val data: Data) {

        data class Data(val id: Int, val replyCount: Int, val repliesCount: Int)

    }

}
