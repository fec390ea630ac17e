/*
 * Sets the subsite's blur-NSFW flag for the current user through the user use case, then runs the
 * callback on the main dispatcher. Any throwable from the update or the callback is caught and
 * turned into an OsnovaResultError. Service errors keep their code and message, HTTP errors have
 * their error body parsed as JSON, and I/O errors get a fixed message with code -1. Anything else,
 * or an HTTP error that yields no result, uses the exception's localized message. That message is
 * emitted to the model's toast flow, and nothing is emitted on success.
 */
package ru.galnelio.osnova.mvvm.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.Objects
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.osnova.R
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class BlurNsfwUpdateAction(private val model: SubsiteEntriesModel, private val enabled: Boolean, private val callback: () -> Unit) {

    suspend fun run() {
        var exception: Throwable? = null

        try {
            // When the auth has no user id, -1 is sent instead.
            model.userUseCase.subsiteUpdateBlurNsfw(enabled, model.auth.userId() ?: -1)
            // Runs only after the update returns normally, so a throw from the callback is caught
            // and reported like an update failure.
            BlurCallbackAction(callback).run()
        } catch (e: Throwable) {
            exception = e
        }

        if (exception != null) {
            // Map the failure to an API error so that its message can be shown in a toast
            val resultError = when (exception) {
                is ServiceException -> OsnovaResultError(OsnovaError(exception.error?.code), exception.message)
                is HttpException -> runCatching {
                    val response = exception.response()
                    // Builds a Gson converter that parses the JSON error body into
                    // OsnovaResultError, using the project's default-zero numeric adapters and
                    // leaving field names unchanged.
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
                        emptyArray(),
                        Retrofit.Builder().baseUrl("https://test.com").build()
                    ) as Converter<ResponseBody, *>
                    Objects.toString(response?.raw()?.request()?.url())
                    // A missing error body gives null, and runCatching turns any parse failure
                    // into null, so both cases reach the localized-message fallback.
                    response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                }.getOrNull()
                is IOException -> OsnovaResultError().apply {
                    // Fixed message string shown for network I/O failures.
                    message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
                else -> null
            } ?: OsnovaResultError().apply {
                // Also covers an HTTP error whose body could not be parsed.
                message = exception.localizedMessage
                error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }
            // A null message falls back to the default error string resource.
            model.toastFlow.emit(InAppToastView.Data(resultError.message ?: R.string.error_default))
        }
    }

}
