/*
 * Connects author-block UI callbacks to EntryModel. Most callbacks post a value to one of the
 * model's event holders, and subscribe hands off to startCommentJob. unsubscribe runs the
 * subscribe-new-posts use case in the model's coroutine scope. On success it stores the new flag
 * on the cached entry, rebuilds the items and pushes a fresh adapter list. On failure it turns the
 * throwable into an OsnovaResultError, either by parsing an HTTP error body or by building a
 * fallback with code -1, and posts its message to errorEvent; the listener keeps no state of its
 * own beyond the model reference.
 */
package ru.galnelio.osnova.mvvm.model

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
import ru.galnelio.osnova.ktx.setLiveValue
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.view.widget.blocks.AuthorBlockView
import timber.log.Timber

/**
 * Stateless adapter: every callback reads or writes only the shared EntryModel, so several
 * instances over one model act the same.
 */
internal class AuthorAboutListener(
    private val model: EntryModel
) : AuthorBlockView.Listener {
    override fun onAuthorClicked(id: Int) {
        model.authorClickEvent.setLiveValue(id)
    }

    override fun onAuthorBlockExpanded() {
        model.formOpenEvent.setLiveValue(true)
    }

    /**
     * The clicked id is posted to favoriteState as it stands.
     */
    override fun onMessageClicked(id: Int) {
        model.favoriteState.setLiveValue(id)
    }

    override fun onPlusBadgeClicked() {
        model.refreshEvent.setLiveValue(true)
    }

    override fun subscribe(id: Int, tag: String, enabled: Boolean) {
        model.startCommentJob(id, tag, enabled)
    }

    /**
     * Launches in the model's viewModelScope, so the work is cancelled with the view model; the
     * returned Job lets the caller cancel or wait for this one request.
     */
    override fun unsubscribe(id: Int, enabled: Boolean): Job {
        return model.viewModelScope.launch {
            val result = model.subscribeNewPostsUseCase.execute(
                SubsiteSubscribeNewPostsUseCase.Params(id, enabled)
            )

            // Inside the Failure branch, result is shadowed by the throwable itself.
            when (result) {
                // Set subscribe status on success
                is Either.Success -> {
                    // The flag is written before refresh() so that a rebuild that reads the cached
                    // entry sees the new status; a null entry or subsite skips the write but still
                    // refreshes.
                    model.entryPojo?.let {
                        it.subsite?.subscribeNewPosts = enabled
                    }
                    model.itemsManager.refresh()
                    // Assigning value directly relies on viewModelScope running on the main
                    // dispatcher.
                    model.itemsLiveData.value = AdapterItems(
                        model.itemsManager.getItems(),
                        isFirstRunning = true,
                        isUpdateAll = false
                    )
                }
                // Show error
                is Either.Failure -> {
                    val result = result.value
                    var resultError: OsnovaResultError? = null
                    // Stays "Unknown" for throwables that are neither HttpException nor
                    // IOException, and it then only appears in the fallback log below.
                    var errorType = "Unknown"

                    @Suppress("ThrowableNotThrown")
                    when (result) {
                        // In this case we need to handle error json' ourselves
                        is HttpException -> {
                            try {
                                val response = result.response()

                                // A separate Gson is built per failure because the error body has
                                // to be parsed here rather than by the request's own converter.
                                // The default-0 adapters and IDENTITY naming mean JSON keys must
                                // match field names exactly.
                                val gson = GsonBuilder()
                                    .registerTypeAdapter(
                                        String::class.java,
                                        StringAdapter()
                                    )
                                    .registerTypeAdapter(
                                        java.lang.Integer.TYPE,
                                        IntegerDefault0Adapter()
                                    )
                                    .registerTypeAdapter(
                                        Int::class.java,
                                        IntegerDefault0Adapter()
                                    )
                                    .registerTypeAdapter(
                                        java.lang.Long.TYPE,
                                        LongDefault0Adapter()
                                    )
                                    .registerTypeAdapter(
                                        Long::class.java,
                                        LongDefault0Adapter()
                                    )
                                    .registerTypeAdapter(
                                        java.lang.Double.TYPE,
                                        DoubleDefault0Adapter()
                                    )
                                    .registerTypeAdapter(
                                        Double::class.java,
                                        DoubleDefault0Adapter()
                                    )
                                    .registerTypeAdapter(
                                        OsnovaErrorInfo::class.java,
                                        OsnovaErrorInfoAdapter()
                                    )
                                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                    .create()

                                // Retrofit needs a Retrofit instance to build a converter. This
                                // one is used only for that, with an empty annotation array, and
                                // is never used for requests.
                                val converter = GsonConverterFactory.create(gson)
                                    .responseBodyConverter(
                                        OsnovaResultError::class.java,
                                        arrayOfNulls<Annotation>(0),
                                        Retrofit.Builder()
                                            .baseUrl("https://test.com")
                                            .build()
                                    ) as Converter<ResponseBody, *>

                                // A missing response or error body leaves resultError null, which
                                // sends control to the generic fallback below.
                                resultError = response?.errorBody()?.let {
                                    converter.convert(it) as OsnovaResultError
                                }

                                val url = response?.raw()?.request()?.url()
                                // The request URL is kept only for the fallback log message.
                                errorType = "HttpException: $url"

                            } catch (e: Exception) {
                                // Any parse or cast failure is logged at debug level and leaves
                                // resultError null, so the fallback still produces a message.
                                Timber.d(e)
                            }
                        }
                        is IOException -> {
                            errorType = "IOException"
                            val errorMessage = "Ошибка при получении данных"
                            // IO failures get a fixed user-facing message with code -1 and an
                            // empty info object, so this case never reaches the fallback.
                            resultError = OsnovaResultError().also {
                                it.error = OsnovaError().also {
                                    it.code = -1
                                    it.info = OsnovaErrorInfo()
                                }
                                it.message = errorMessage
                            }

                            Timber.e(result, "OsnovaDisposable: onError, type: $errorType, code: ${resultError.error?.code}, message: ${resultError.message}")
                        }
                    }

                    // Reached when the HTTP body could not be parsed or the throwable is of
                    // another type; it uses the throwable's localized message, which may be null.
                    if (resultError == null) {
                        val errorMessage = result.localizedMessage
                        resultError = OsnovaResultError().also {
                            it.error = OsnovaError().also { error ->
                                error.code = -1
                                error.info = OsnovaErrorInfo()
                            }
                            it.message = errorMessage
                        }

                        Timber.e(result, "OsnovaDisposable: onError, type: $errorType, code: ${resultError.error?.code}, message: ${resultError.message}")
                    }

                    // If the message is null (for example a null localized message), the string
                    // resource id is posted instead.
                    model.errorEvent.setLiveValue(resultError?.message ?: R.string.error_while_request)
                }
            }
        }
    }
}
