/*
 * Drives an entry screen: it builds or rebuilds the entry's item list, pushes the result to
 * LiveData, and creates reposts, turning their failures into user-facing messages. Loading runs on
 * the main dispatcher, and only the HTML page generation moves to the IO dispatcher, so every
 * LiveData `.value` write happens on the main thread. The repost path reads the use case's Either
 * result: success updates the entry's counters and republishes the items, while failure turns
 * HTTP, IO or other errors into an OsnovaResultError whose message is posted as an error event.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.MutableLiveData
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
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.comment.CommentPinUseCase
import ru.galnelio.osnova.usecase.comment.CommentRemoveUseCase
import ru.galnelio.osnova.usecase.comment.CommentReportUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryRemoveUseCase
import ru.galnelio.osnova.usecase.entry.EntryReportUseCase
import ru.galnelio.osnova.usecase.entry.EntrySubscribeThreadUseCase
import ru.galnelio.osnova.usecase.repost.RepostUseCase
import ru.galnelio.osnova.usecase.voters.GetCommentVotersUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.widget.CustomWebView
import timber.log.Timber

/**
 * Holds web view settings, entry display options and the use cases for entry and comment actions,
 * all passed in through the constructor and kept as read-only fields.
 */
class EntryModel(
    private val webViewSettings: CustomWebView.Settings,
    private val url: String?,
    private val mainColorFromListItem: Int?,
    private val allowDropShadow: Boolean,
    private val stringList: List<String>,
    private val networkManager: NetworkManager,
    private val entryReportUseCase: EntryReportUseCase,
    private val entrySubscribeThreadUseCase: EntrySubscribeThreadUseCase,
    private val removeUseCase: EntryRemoveUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val commentPinUseCase: CommentPinUseCase,
    private val commentReportUseCase: CommentReportUseCase,
    private val commentRemoveUseCase: CommentRemoveUseCase,
    private val getCommentVotersUseCase: GetCommentVotersUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val musicConnection: MusicConnection
) : BaseViewModel() {

    // Live data
    private val commentEvent2 = MutableLiveData<LiveDataEvent<Pair<CommentPOJO, List<String>>>>()
    /**
     * One-shot Boolean and Int events, each wrapped in LiveDataEvent.
     */
    private val booleanEvents = MutableLiveData<LiveDataEvent<Boolean>>()
    private val countEvents = MutableLiveData<LiveDataEvent<Int>>()

    /**
     * Nullable, but starts as NONE, so no pending action exists until something assigns one.
     */
    private var action: Action? = Action.NONE

    /**
     * Builds the whole page only on first load; later calls reuse the existing item list. On
     * either path, a failure ends in NORMAL state plus an error event rather than an exception.
     */
    private fun loadingEntry() {
        // Launched as its own coroutine outside the try block below, so a failure or delay in
        // saving hits neither blocks nor fails the page load.
        viewModelScope.launch { entrySaveHitsCountUseCase.execute(commentIdValue) }
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Already-loaded path: the items are rebuilt in memory and the HTML page is not
                // generated again.
                if (isLoaded) { // запись уже загружена, страницу заново не формируем
                    itemsManager.showDeleted = false
                    itemsManager.rebuildItems()
                    // Unlike the first-load path, this passes a third `true` to AdapterItems.
                    itemsLiveData.value = AdapterItems(itemsManager.itemList, true, true)
                    stateLiveData.value = Pair(BaseViewModel.State.NORMAL, null)
                    if (entryPojo != null) {
                        entryLiveData.value = entryPojo
                    }
                    // для записей с типом 2, 3 или 4 просто прокручиваем список в начало
                    if (entryPojo?.type != null && !listOf(3, 4, 2).contains(entryPojo?.type)) {
                        setEntryDate()
                        updateEntryDate()
                    } else {
                        itemsManager.scrollToPosition(0)
                    }
                } else {
                    val layout = this@EntryModel.layout
                    // Whether the layout supports the entry's HTML version decides the transform
                    // flag passed to loadPage. A null entry or null html passes a null version.
                    val transform = layout.isVersionSupported(entryPojo?.html?.version)

                    // формируем страничку в другом потоке
                    val page = withContext(Dispatchers.IO) {
                        loadPage(transform)
                    }

                    // If the web view item currently has no bound view holder, the generated page
                    // is not loaded into it at this point.
                    val holder = itemsManager.webViewItem.currentViewHolder
                    holder?.load(page.toString())

                    // Deleted items are hidden again on both paths, each time the entry loads.
                    itemsManager.showDeleted = false
                    itemsLiveData.value = AdapterItems(itemsManager.itemList, true)
                    stateLiveData.value = Pair(BaseViewModel.State.NORMAL, null)
                    if (entryPojo != null) {
                        entryLiveData.value = entryPojo
                    }
                    if (entryPojo?.type != null && !listOf(3, 4, 2).contains(entryPojo?.type)) {
                        setEntryDate()
                        updateEntryDate()
                    } else {
                        itemsManager.scrollToPosition(0)
                    }
                }
            } catch (throwable: Throwable) {
                // Catches any Throwable from either branch. The state still goes to NORMAL, and
                // the error event carries the exception's message, or the generic string resource
                // when that message is null.
                Timber.e(throwable)
                stateLiveData.value = Pair(BaseViewModel.State.NORMAL, null)
                postEvent(errorLiveData, throwable.localizedMessage ?: R.string.error_while_request)
            }
        }
    }

    /**
     * Returns the Job so the caller can track or cancel the repost request.
     */
    private fun entryCreateRepost(entryId: Int, siteId: Int): Job {
        return viewModelScope.launch {
            when (val either = repostUseCase.execute(RepostUseCase.Params(entryId, siteId, RepostUseCase.Params.Action.CREATE))) {
                is Either.Success -> {
                    val entryRepost = either.value
                    // If the entry or its counters are null, the repost count is left unchanged.
                    entryPojo?.counters?.let {
                        it.reposts = entryRepost.count
                    }
                    // Set from how many reposts are the current user's: a count of 2 gives true
                    // and 0 gives false.
                    entryPojo?.repostedByMe = entryRepost.getMineCount() > 0
                    itemsLiveData.value = AdapterItems(itemsManager.itemList, true)
                    if (entryPojo != null) {
                        entryLiveData.value = entryPojo
                    }
                    // The success event carries a string resource when the repost landed in the
                    // user's own blog, and the target subsite's name otherwise.
                    if (entryRepost.isRepostCreatedInBlog(auth.subsite?.alias)) {
                        postEvent(retryEvent, R.string.repost_blog_created)
                    } else {
                        postEvent(retryEvent, entryRepost.subsiteName)
                    }
                }
                is Either.Failure -> {
                    // resultError stays null until one of the branches below fills it. The
                    // fallback after them then covers HTTP errors without a body and failed
                    // parsing.
                    val throwable = either.error
                    var resultError: OsnovaResultError? = null
                    var exceptionType: String? = "Unknown"
                    if (throwable is HttpException) {
                        try {
                            val response = throwable.response()
                            val type = OsnovaResultError::class.java
                            // Builds a Gson with lenient adapters for strings, numbers and
                            // OsnovaErrorInfo, so the server's error body can be decoded into
                            // OsnovaResultError.
                            val gsonBuilder = GsonBuilder()
                                .registerTypeAdapter(String::class.java, StringAdapter())
                                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                            val gson = gsonBuilder.create()
                            val converterFactory = GsonConverterFactory.create(gson)
                            // A throwaway Retrofit instance is built only because
                            // responseBodyConverter needs one; its base URL is never requested.
                            val converter = converterFactory.responseBodyConverter(type, arrayOfNulls(0), Retrofit.Builder().baseUrl("https://test.com").build()) as Converter<ResponseBody, *>
                            val errorBody = response?.errorBody()
                            if (errorBody != null) {
                                // A response with no error body leaves resultError null, and the
                                // fallback below fills it.
                                resultError = converter.convert(errorBody) as OsnovaResultError
                            }
                            // Assigned only after conversion succeeds, so a parse exception leaves
                            // the type as "Unknown" in the fallback log.
                            exceptionType = "HttpException: " + response?.raw()?.request()?.url()
                        } catch (e: Exception) {
                            // Parse failures are only logged at debug level and then swallowed, so
                            // the fallback below still produces a message.
                            Timber.d(e)
                        }
                    } else if (throwable is IOException) {
                        exceptionType = "IOException"
                        // Network failures get a synthetic error with code -1 and a fixed message,
                        // so the fallback below is skipped for them.
                        resultError = OsnovaResultError()
                        val error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                        resultError.message = "Ошибка при получении данных"
                        resultError.error = error
                        Timber.e(throwable, "OsnovaDisposable: onError, type: " + "IOException" + ", code: " + resultError?.error?.code + ", message: " + resultError.message)
                    }
                    // Covers all remaining cases: a failed or empty HTTP body, and errors that are
                    // neither HTTP nor IO. It uses code -1 and the throwable's own message.
                    if (resultError == null) {
                        resultError = OsnovaResultError()
                        val error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                        resultError.message = throwable.localizedMessage
                        resultError.error = error
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $exceptionType, code: " + resultError?.error?.code + ", message: " + resultError.message)
                    }
                    // The message can still be null, for example when the throwable has no
                    // localized message, and then the generic error string resource is posted
                    // instead.
                    postEvent(errorLiveData, resultError?.message ?: R.string.error_while_request)
                }
            }
        }
    }

    /**
     * Each action carries a fixed int value from 0 for NONE to 4 for SCROLL_TO_CREATED_COMMENT, in
     * declaration order.
     */
    enum class Action(val value: Int) {
        NONE(0),
        SCROLL_TO_COMMENT(1),
        SCROLL_TO_COMMENTS(2),
        SCROLL_TO_NEW_COMMENT(3),
        SCROLL_TO_CREATED_COMMENT(4);
    }

    companion object
}
