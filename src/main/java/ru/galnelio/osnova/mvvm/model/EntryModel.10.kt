/*
 * View model for a single entry screen. load first publishes the current list, fetches the entry
 * on the IO dispatcher, and then either shows the whole entry or falls back to loading comments.
 * changeFavoriteState and changeHitsCount call their use cases and change the shared entry only on
 * success. They then re-publish itemsManager's adapter items and the entry, so observers redraw. A
 * favorite failure becomes an OsnovaResultError, built from the HTTP error body, a fixed IO
 * message, or the throwable's own message, and is shown as a message event.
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
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.BaseViewModel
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
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.booster.BoosterClickUseCase
import ru.galnelio.osnova.usecase.comment.CommentLocalUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryHitsUseCase
import ru.galnelio.osnova.usecase.entry.EntryRemoveUseCase
import ru.galnelio.osnova.usecase.entry.EntryReportUseCase
import ru.galnelio.osnova.usecase.subsite.BanInSubsiteUseCase
import ru.galnelio.osnova.view.widget.CustomWebView
import timber.log.Timber

class EntryModel(
    private val webViewSettings: CustomWebView.Settings,
    private val entryId: Int,
    private val source: String,
    private val keywords: List<String>,
    // UseCases
    private val entryReportUseCase: EntryReportUseCase,
    private val entryRemoveUseCase: EntryRemoveUseCase,
    private val boosterClickUseCase: BoosterClickUseCase,
    private val commentLocalUseCase: CommentLocalUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val banInSubsiteUseCase: BanInSubsiteUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val auth: Auth
) : BaseViewModel() {

    // LiveData
    private val commentActionsEvent = MutableLiveData<LiveDataEvent<Pair<CommentPOJO, List<String>>>>()

    private val actionEvent = MutableLiveData<LiveDataEvent<Any>>()

    private val positionEvent = MutableLiveData<LiveDataEvent<Int>>()

    // Other
    private val commentIds = mutableListOf<Int>()

    private val timestamps = mutableListOf<Long>()

    /**
     * Shared list state: load sets its showDeleted and loadingMore flags, destroyHolder reads its
     * webViewItem, and every method republishes its adapterItems.
     */
    private val itemsManager = ItemsManager()

    private var counter = 0

    fun load() {
        viewModelScope.launch(Dispatchers.Main) {
            // True for SCROLL_TO_COMMENT with a commentId, or for
            // SCROLL_TO_COMMENTS/SCROLL_TO_NEW_COMMENT without one. For example,
            // SCROLL_TO_COMMENTS with a null commentId gives showDeleted=false and
            // loadingMore=true, while NONE gives showDeleted=true and loadingMore=false.
            val hasAction = (action == Action.SCROLL_TO_COMMENT && commentId != null) || ((action == Action.SCROLL_TO_COMMENTS || action == Action.SCROLL_TO_NEW_COMMENT) && commentId == null)
            itemsManager.showDeleted = !hasAction
            itemsManager.loadingMore = hasAction
            // Publishes the current items before the network call, with showOnlyAfterUpdate set,
            // so the list appears in its loading state.
            adapterItemsLiveData.value = AdapterItems(itemsManager.adapterItems, forceUpdate = true, showOnlyAfterUpdate = true)
            runCatching {
                // Only the fetch runs on IO. Execution resumes on Main, so the LiveData value
                // assignments below happen on the main thread.
                val data = withContext(Dispatchers.IO) {
                    fetchEntry(this@EntryModel)
                }

                // Если комментарии не открыты, открываем заметку целиком
                if (data != null && isLoaded && !isCommentsOpen) {
                    // Reached only when data is non-null, isLoaded is true and comments are not
                    // open. Every other case, including a thrown fetch, goes to fetchCommentAsync
                    // at initialCommentPosition.
                    entry = data
                    entry?.let {
                        entryLiveData.value = it
                    }
                    onEntryLoaded()
                } else {
                    fetchCommentAsync(initialCommentPosition)
                }
            }.onFailure {
                // В случае ошибки, открываем комментарии
                fetchCommentAsync(initialCommentPosition)
            }
        }
    }

    /**
     * Уничтожить текущий viewHolder WebView
     */
    fun destroyHolder() {
        // Does nothing when no WebView holder is currently bound.
        itemsManager.webViewItem.currentViewHolder?.destroy()
    }

    /**
     * Изменить состояние "Избранное"
     * @param isFavorite Новое состояние
     */
    fun changeFavoriteState(id: Int, isFavorite: Boolean) = viewModelScope.launch {
        // The call carries type ENTRY, the given id, the target state and a fixed "article"
        // argument. The entry is changed locally only after the server succeeds.
        when (val result = faveUseCase.execute(FaveUseCase.Params(FaveType.ENTRY, id, isFavorite, "article"))) {
            is Either.Success -> {
                val data = result.value

                entry?.setFavorite(isFavorite)
                adapterItemsLiveData.value = AdapterItems(itemsManager.adapterItems, forceUpdate = true)
                entry?.let {
                    entryLiveData.value = it
                }
            }
            is Either.Failure -> {
                val throwable = result.error

                var resultError: OsnovaResultError? = null
                val type = when (throwable) {
                    is HttpException -> {
                        try {
                            val response = throwable.response()
                            // Builds a Gson converter for each failure. It registers custom
                            // adapters for String, boxed and primitive Int/Long/Double, and
                            // OsnovaErrorInfo. IDENTITY naming maps JSON keys to field names
                            // unchanged. The Retrofit instance exists only because
                            // responseBodyConverter requires one, and building it requires a base
                            // URL.
                            val errorConverter = GsonConverterFactory.create(GsonBuilder()
                                .registerTypeAdapter(String::class.java, StringAdapter())
                                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                                .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                .create()).responseBodyConverter(
                                OsnovaResultError::class.java,
                                arrayOfNulls<Annotation>(0),
                                Retrofit.Builder()
                                    .baseUrl("https://test.com")
                                    .build()
                            ) as Converter<ResponseBody, *>
                            // Stays null when there is no response or no error body. In that case
                            // the generic branch below fills it in.
                            resultError = response?.errorBody()?.let {
                                errorConverter.convert(it) as OsnovaResultError
                            }
                            // The type string carries the request URL, but it is only logged when
                            // no error body was parsed.
                            val url = response?.raw()?.request?.url

                            "HttpException: " + url
                        } catch (e: Exception) {
                            // Any failure while reading or parsing the body yields "Unknown".
                            // resultError may then still be null and fall through to the generic
                            // branch.
                            Timber.d(e)
                            "Unknown"
                        }
                    }
                    is IOException -> {
                        // Network-level failures get a fixed user message, code -1 and an empty
                        // info object, and are logged here rather than below.
                        resultError = OsnovaResultError().apply {
                            this.message = "Ошибка при получении данных"

                            this.setError(OsnovaError().apply {
                                this.setCode(-1)
                                this.setInfo(OsnovaErrorInfo())
                            })
                        }
                        Timber.e(throwable, "OsnovaDisposable: onError, type: IOException, code: ${resultError.error?.code}, message: ${resultError.message}")
                        "IOException"
                    }
                    else -> "Unknown"
                }

                // Covers HTTP errors without a parseable body, parse failures and any other
                // throwable. The message comes from localizedMessage, which may itself be null.
                if (resultError == null) {
                    resultError = OsnovaResultError().apply {
                        this.message = throwable.localizedMessage

                        this.setError(
                            OsnovaError().apply {
                                this.setCode(-1)
                                this.setInfo(OsnovaErrorInfo())
                            })
                    }
                    Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${resultError.error?.code}, message: ${resultError.message}")
                }

                // Falls back to the error_while_request string resource when the message is null.
                messageLiveData.postEvent(resultError.message ?: R.string.error_while_request)

                // Re-publishes the unchanged entry and items, so observers redraw from the state
                // the server did not accept.
                entry?.let {
                    entryLiveData.value = it
                }
                adapterItemsLiveData.value = AdapterItems(itemsManager.adapterItems, forceUpdate = true)
            }
        }
    }

    /**
     * Изменить количество хитов
     * @param hitsCount Новое количество
     */
    fun changeHitsCount(entryId: Int, hitsCount: Int) = viewModelScope.launch {
        // On success the new count is applied locally and republished. A failure, or an exception
        // thrown while updating, changes nothing.
        val result = entryHitsUseCase.execute(EntryHitsUseCase.Params(entryId, hitsCount))
        try {
            when (result) {
                is Either.Success -> {
                    val data = result.value

                    entry?.setHitsCount(hitsCount)
                    adapterItemsLiveData.value = AdapterItems(itemsManager.adapterItems, forceUpdate = true)
                    entry?.let {
                        entryLiveData.value = it
                    }
                }
                is Either.Failure -> Unit
                else -> Unit
            }
        } catch (e: Exception) {
            Either.Failure(e)
        }
    }

    /**
     * Scroll target requested for the screen, with integer codes 0 to 4. load only distinguishes
     * SCROLL_TO_COMMENT, SCROLL_TO_COMMENTS and SCROLL_TO_NEW_COMMENT, combined with whether
     * commentId is set.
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
