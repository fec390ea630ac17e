/*
 * Backs an entry screen as a view model that runs comment actions in viewModelScope and reports
 * their results through LiveData. Each action calls a use case and receives an Either. On failure,
 * the throwable becomes an OsnovaResultError in one of three ways: an HTTP error body is parsed
 * with a Gson-backed Retrofit converter, an IOException gets a fixed message with code -1, and
 * anything else falls back to the throwable's localized message. Favorite failures go to a
 * caller-supplied callback. Pin failures are posted to errors, and a successful pin rebuilds the
 * comment list and posts fresh adapter items.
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
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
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
import ru.galnelio.osnova.usecase.comment.CommentPinUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryHitsUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveHitsCountUseCase
import ru.galnelio.osnova.usecase.subsite.BanInSubsiteUseCase
import ru.galnelio.osnova.view.widget.CustomWebView
import timber.log.Timber

/**
 * Constructor arguments are kept as private properties; entryId is the one read by the shown
 * members, through contentHitsKey.
 */
class EntryModel constructor(
    private val settings: CustomWebView.Settings,
    private val entryId: Int,
    private val url: String,
    private val autoOpen: Boolean,
    private val commentId: Int,
    private val analyticsTags: List<String>,
    private val entrySaveHitsCountUseCase: EntrySaveHitsCountUseCase,
    private val hitsUseCase: EntryHitsUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val banInSubsiteUseCase: BanInSubsiteUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase
) : BaseViewModel() {

    /**
     * These streams are MutableLiveData, so both the model and its holders can post and observe
     * them.
     */
    val countEvents: MutableLiveData<LiveDataEvent<Int>> = MutableLiveData()
    val commentEvents: MutableLiveData<LiveDataEvent<Any>> = MutableLiveData()

    val navigationEvents: MutableLiveData<LiveDataEvent<Any>> = MutableLiveData()

    /**
     * Returns the launched Job so the caller can cancel or await it. A success does nothing. A
     * failure calls onError once with a message that may be null.
     */
    fun commentChangeFavoriteState(id: Int, isFavorite: Boolean, onError: (message: String?) -> Unit): Job =
        viewModelScope.launch {
            val result = getFaveUseCase.execute(
                FaveUseCase.Params(
                    FaveType.COMMENT,
                    id,
                    isFavorite,
                    "comment"
                )
            )
            // Exceptions thrown while mapping the failure, or thrown by onError itself, are caught
            // here instead of propagating out of the coroutine.
            try {
                when (result) {
                    is Either.Success -> Unit
                    is Either.Failure -> {
                        val throwable = result.error
                        // Used only in the log lines. It stays "Unknown" unless the HTTP branch
                        // finishes or the throwable is an IOException.
                        var type = "Unknown"
                        // Stays null unless a branch produces an error object; the null check
                        // below then supplies a generic one.
                        var customException: OsnovaResultError? = null

                        if (throwable is HttpException) {
                            try {
                                // Registers the project's adapters for String, Int, Long, Double
                                // and OsnovaErrorInfo. IDENTITY naming means JSON keys must match
                                // the Kotlin field names exactly.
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
                                val converter = GsonConverterFactory.create(gson)
                                // responseBodyConverter needs a Retrofit instance as an argument;
                                // no request is sent through this one.
                                val retrofit = Retrofit.Builder()
                                    .baseUrl("https://test.com")
                                    .build()
                                // An empty annotation array is passed because the converter is not
                                // tied to any service method. The cast lets convert accept the raw
                                // ResponseBody.
                                val customErrorConverter = converter.responseBodyConverter(
                                    OsnovaResultError::class.java,
                                    arrayOfNulls<Annotation>(0),
                                    retrofit
                                ) as Converter<ResponseBody, *>

                                // If the response has no error body, this yields null and the
                                // generic fallback runs. If convert throws, the catch below logs
                                // it, the type assignment is skipped, and the log reports
                                // "Unknown".
                                customException = throwable.response()?.errorBody()?.let { errors -> customErrorConverter.convert(errors) as OsnovaResultError }

                                // Records the failing request URL, for example "HttpException:
                                // <url>", so the log shows which call failed.
                                type = "HttpException: ${throwable.response()?.raw()?.request()?.url()}"
                            } catch (e: Exception) { Timber.d(e) }
                        } else if (throwable is IOException) {
                            type = "IOException"
                            // Network-level failures have no server body, so a synthetic error
                            // with code -1 and a fixed user-facing message is built.
                            customException = OsnovaResultError().apply {
                                error = OsnovaError().apply {
                                    code = -1
                                    info = OsnovaErrorInfo()
                                }
                                message = "Ошибка при получении данных"
                            }
                            Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${customException.error?.code}, message: ${customException.message}")
                        }

                        // Одна из стандартных ошибок не была получена - добавляем обработку
                        if (customException == null) {
                            // Reached for throwables that are neither HTTP nor IO, for HTTP
                            // responses without a body, and for bodies that failed to parse. The
                            // message is null when the throwable has no localized message.
                            customException =
                                OsnovaResultError().apply {
                                    error = OsnovaError().apply {
                                        code = -1
                                        info = OsnovaErrorInfo()
                                    }
                                    message =
                                        throwable.localizedMessage
                                }
                            Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${customException.error?.code}, message: ${customException.message}")
                        }

                        // Passes the server message when parsing succeeded; otherwise it passes
                        // the synthetic or localized one.
                        onError(customException.message)
                    }
                }
            } catch (e: Exception) {
                Either.Failure(e)
            }
        }

    /**
     * Pins or unpins a comment. A success refreshes the adapter list, and a failure posts an error
     * event instead of using a callback.
     */
    fun commentPin(commentId: Int, pinnedBottom: Boolean): Job =
        viewModelScope.launch {
            val result = getCommentPinUseCase.execute(
                CommentPinUseCase.Params(
                    commentId,
                    pinnedBottom
                )
            )
            when (result) {
                is Either.Success -> {
                    // The current comments are fetched only after the pin succeeds, so the
                    // transformation starts from the latest list.
                    val comments = getCommentsRepo.getComments(h1())
                    // The transformation runs on Dispatchers.IO to keep it off the main-thread
                    // dispatcher that viewModelScope uses by default.
                    val newComments = withContext(Dispatchers.IO) { commentPinResult(comments) }

                    // The items manager must receive the new comments before getItems is read, or
                    // the posted list would still show the old pin state.
                    getItemsManager.setComments(newComments)
                    // postValue is used, so observers receive the update asynchronously on the
                    // main thread.
                    itemsData.postValue(AdapterItems(getItemsManager.getItems(), true))
                }
                is Either.Failure -> {
                    val throwable = result.error
                    var type = "Unknown"
                    var customException: OsnovaResultError? = null

                    // The failure mapping is the same as in commentChangeFavoriteState: parse the
                    // HTTP body, synthesize an error for IOException, then fall back.
                    if (throwable is HttpException) {
                        try {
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
                            val converter = GsonConverterFactory.create(gson)
                            val retrofit = Retrofit.Builder()
                                .baseUrl("https://test.com")
                                .build()
                            val customErrorConverter = converter.responseBodyConverter(
                                OsnovaResultError::class.java,
                                arrayOfNulls<Annotation>(0),
                                retrofit
                            ) as Converter<ResponseBody, *>

                            customException = throwable.response()?.errorBody()?.let { errors -> customErrorConverter.convert(errors) as OsnovaResultError }

                            type = "HttpException: ${throwable.response()?.raw()?.request()?.url()}"
                        } catch (e: Exception) { Timber.d(e) }
                    } else if (throwable is IOException) {
                        type = "IOException"
                        customException = OsnovaResultError().apply {
                            error = OsnovaError().apply {
                                code = -1
                                info = OsnovaErrorInfo()
                            }
                            message = "Ошибка при получении данных"
                        }
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${customException.error?.code}, message: ${customException.message}")
                    }

                    // Одна из стандартных ошибок не была получена - добавляем обработку
                    if (customException == null) {
                        customException =
                            OsnovaResultError().apply {
                                error = OsnovaError().apply {
                                    code = -1
                                    info = OsnovaErrorInfo()
                                }
                                message =
                                    throwable.localizedMessage
                            }
                        Timber.e(throwable, "OsnovaDisposable: onError, type: $type, code: ${customException.error?.code}, message: ${customException.message}")
                    }

                    // The elvis operator makes the payload either the String message or the
                    // error_while_request resource id, so observers must handle both types.
                    errors.postEvent(customException.message ?: R.string.error_while_request)
                }
            }
        }

    /**
     * Computed on every access from entryId; for example, entryId 42 gives
     * "content-hits-mobile-42".
     */
    val contentHitsKey: String
        get() = "content-hits-mobile-$entryId"
}
