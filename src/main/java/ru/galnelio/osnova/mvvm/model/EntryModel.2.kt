/*
 * A view model for a single entry that loads the entry's comments in a coroutine and turns any
 * failure into a comment-list state. loadingComments marks the shared items manager as loading,
 * picks an online or offline comments source, then fetches comment ids and applies counters on the
 * IO dispatcher. Back on Main it posts the list or scrolls, depending on the pending action. On
 * failure it builds an OsnovaResultError from the HTTP error body, a fixed text for IOException or
 * the exception's message, and maps its code to a CommentsState; a 404 also removes the entry and
 * reports a screen-level error.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.booster.BoosterHitsUseCase
import ru.galnelio.osnova.usecase.comment.CommentPinUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryEtcControlsUseCase
import ru.galnelio.osnova.usecase.entry.EntryRemoveUseCase
import ru.galnelio.osnova.view.widget.CustomWebView
import timber.log.Timber

class EntryModel(
    private val settings: CustomWebView.Settings,
    private val entryId: Int,
    private val autoOpen: Boolean,
    private val entryId2: Int,
    private val commentId: Int?,
    private val tags: List<String>,
    private val removeUseCase: EntryRemoveUseCase,
    private val boosterHitsUseCase: BoosterHitsUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val commentPinUseCase: CommentPinUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val entryEtcControlsUseCase: EntryEtcControlsUseCase
) : BaseViewModel() {

    private val pinEvents: MutableLiveData<LiveDataEvent<Int>> = MutableLiveData()

    /**
     * The value is what loadItem and AdapterItems receive as the scroll target code; NONE(0) means
     * no scroll.
     */
    enum class Action(val value: Int) {
        NONE(0), SCROLL_TO_COMMENT(1), SCROLL_TO_COMMENTS(2), SCROLL_TO_NEW_COMMENT(3), SCROLL_TO_CREATED_COMMENT(4)
    }

    /**
     * Set from error codes in loadingComments: 401 gives ERROR_NOT_AUTHORIZED, 402 or 403 gives
     * ERROR_HAVE_NOT_ACCESS, 429 gives ERROR_TOO_MANY_REQUESTS, and any other code except 404
     * gives ERROR.
     */
    private enum class CommentsState {
        NORMAL, LOADING, ERROR, ERROR_NOT_AUTHORIZED, ERROR_HAVE_NOT_ACCESS, ERROR_TOO_MANY_REQUESTS
    }

    private fun loadingComments() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The loading state is posted with the current items before any fetch, so the list
                // shows loading while the requests run.
                itemsManager.state = CommentsState.LOADING
                adapterItems.postValue(AdapterItems(itemsManager.items, true))

                // The offline source is always read with DATE sorting, whatever commentsSorting
                // holds.
                setEntryJson(if (networkManager.isOnline) RepoTags.entryComments(entryId, commentsSorting) else RepoTags.entryCommentsOffline(entryId, CommentsSorting.DATE))
                // Both IO steps suspend this Main coroutine, so onCommentsLoaded runs only after
                // the ids are fetched and their counters applied.
                val ids = ArrayList(withContext(Dispatchers.IO) { fetchComments() })
                withContext(Dispatchers.IO) { applyCounters(ids) }
                onCommentsLoaded()
                commentsCountFlow().emit(commentIds().size to false)

                // NONE just reposts the items. SCROLL_TO_NEW_COMMENT is rewritten to
                // SCROLL_TO_COMMENT, so loadItem receives 1 rather than 3 and later loads keep
                // that action. SCROLL_TO_CREATED_COMMENT matches neither inner check, so nothing
                // is posted for it here.
                if (action == Action.NONE) adapterItems.postValue(AdapterItems(itemsManager.items, true))
                else if (action == Action.SCROLL_TO_NEW_COMMENT) {
                    action = Action.SCROLL_TO_COMMENT
                    loadItem(action.value)
                } else {
                    if (action == Action.SCROLL_TO_COMMENT) {
                        loadItem(action.value)
                    }

                    // Only this branch sets NORMAL before posting; it passes 2 as the scroll
                    // target.
                    if (action == Action.SCROLL_TO_COMMENTS) {
                        itemsManager.state = CommentsState.NORMAL
                        adapterItems.postValue(AdapterItems(itemsManager.items, true, false, action.value))
                    }
                }
            } catch (e: Throwable) {
                // The type string is used only in log messages.
                var type = "Unknown"
                var error: OsnovaResultError? = null
                when (e) {
                    is HttpException -> {
                        try {
                            val response = e.response()

                            // The numeric adapters make missing or odd number fields parse as 0,
                            // so a partial error body can still be read.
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

                            // The Retrofit instance is built only because responseBodyConverter
                            // takes one as an argument; no request is sent through it.
                            val adapter = GsonConverterFactory.create(gson)
                                .responseBodyConverter(OsnovaResultError::class.java, arrayOf(), Retrofit.Builder().baseUrl("https://test.com").build()) as Converter<ResponseBody, *>
                            // With no error body, error stays null and the generic fallback below
                            // fills it.
                            error = response?.errorBody()?.let { adapter.convert(it) as OsnovaResultError }
                            type = "HttpException: " + (response?.raw() as? okhttp3.Response)?.request()?.url()
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    }
                    is IOException -> {
                        type = "IOException"
                        // Network failures get code -1, which the code switch below maps to ERROR,
                        // and a fixed user-facing message.
                        error = OsnovaResultError()
                        error.error = OsnovaError().also {
                            it.code = -1
                            it.info = OsnovaErrorInfo()
                        }
                        error.message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        Timber.e(e, "OsnovaDisposable: onError, type: $type, code: ${error.error?.code}, message: ${error.message}")
                    }
                }

                // This covers throwables other than HttpException and IOException, and HTTP errors
                // whose body could not be read; code -1 again leads to ERROR.
                if (error == null) {
                    error = OsnovaResultError()
                    error.error = OsnovaError().also {
                        it.code = -1
                        it.info = OsnovaErrorInfo()
                    }
                    error.message = e.localizedMessage
                    Timber.e(e, "OsnovaDisposable: onError, type: $type, code: ${error.error?.code}, message: ${error.message}")
                }

                // For example, an HTTP 403 body with code 403 sets ERROR_HAVE_NOT_ACCESS, and the
                // list is then cleared and reposted.
                when (error.error?.code) {
                    404 -> {
                        // ownerId falls back to 0 when entryPojo() is null.
                        removeUseCase.execute(EntryRemoveUseCase.Params(entryId, entryPojo()?.ownerId() ?: 0))
                        stateLiveData.postValue(BaseViewModel.State.ERROR to error.error?.code)
                    }
                    401 -> itemsManager.state = CommentsState.ERROR_NOT_AUTHORIZED
                    402, 403 -> itemsManager.state = CommentsState.ERROR_HAVE_NOT_ACCESS
                    429 -> itemsManager.state = CommentsState.ERROR_TOO_MANY_REQUESTS
                    else -> itemsManager.state = CommentsState.ERROR
                }
                // On 404 the comments are neither cleared nor reposted, because the screen-level
                // ERROR state already covers it. isLoadingMore is reset in both branches so
                // another load can start.
                if (error.error?.code != 404) {
                    itemsManager.comments = emptyList()
                    adapterItems.postValue(AdapterItems(itemsManager.items, true))
                    itemsManager.isLoadingMore = false
                } else {
                    itemsManager.isLoadingMore = false
                }
            }
        }
    }

    companion object
}
