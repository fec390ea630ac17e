/*
 * Sends the blur-NSFW setting for the model's subsite through the user use case, then runs onDone
 * on the main dispatcher. Any failure becomes an OsnovaResultError. HTTP errors are built by
 * parsing the error body. I/O errors get a fixed message and code -1. Other failures use the
 * exception's localized message. The message, or a string resource when it is null, is emitted as
 * an in-app toast on the model's toastEvents, and nothing is rethrown to the caller.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.dtf.R
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class BlurNsfwUpdate(
    private val model: BookmarksModel,
    private val blurNsfw: Boolean,
    private val onDone: () -> Unit
) {
    /**
     * Must be called from a coroutine; the update runs on the caller's dispatcher and only onDone
     * is switched to Main.
     */
    suspend fun run() {
        runCatching {
            // If this throws, onDone is skipped and control passes to onFailure.
            model.userUseCase.subsiteUpdateBlurNsfw(blurNsfw, model.subsiteId)

            withContext(Dispatchers.Main) {
                onDone()
            }
        }.onFailure { throwable ->
            val resultError = when (throwable) {
                // Parse the API error body returned with the HTTP error
                is HttpException -> runCatching {
                    val response = throwable.response()
                    // The Retrofit argument only satisfies the responseBodyConverter signature.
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
                        arrayOf<Annotation>(),
                        Retrofit.Builder().baseUrl("https://test.com").build()
                    ) as Converter<ResponseBody, *>
                    Objects.toString(response?.raw()?.request?.url)
                    // A missing response or error body yields null, and getOrNull turns a parse
                    // exception into null; both fall through to the generic error below.
                    response?.errorBody()?.let { body ->
                        converter.convert(body) as OsnovaResultError
                    }
                }.getOrNull()
                is IOException -> OsnovaResultError().apply {
                    // Fixed text for network failures, paired with code -1 like the generic
                    // fallback.
                    message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
                else -> null
            } ?: OsnovaResultError().apply {
                // May be null, in which case the toast falls back to the string resource.
                message = throwable.localizedMessage
                error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }

            // Typed Any because it is either a message String or an Int resource id.
            val text: Any = resultError.message ?: R.string.error_while_request
            model.toastEvents.emit(InAppToastView.Data(text))
        }
    }
}
