/*
 * Sends one request to turn new-post subscription for a subsite on or off through the model's
 * new-posts use case, then reports the outcome through a callback. A success passes the requested
 * flag to the callback. A failure converts the error into an OsnovaResultError, emits its message
 * to the model's toast flow, and passes the inverted flag. The subsite, flag and callback are
 * fixed per instance, and perform is the only method.
 */
package ru.galnelio.osnova.mvvm.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.view.widget.notification.InAppToastView

internal class SubsiteSubscribeNewPostsCall(
    private val model: SubsitesByTagModel,
    private val subsiteId: Int,
    private val subscribe: Boolean,
    private val callback: (Boolean) -> Unit
) {
    /**
     * Suspends on the use case and then on the toast emit, so it needs a coroutine. When the use
     * case returns, the callback is invoked once, whichever branch is taken.
     */
    suspend fun perform() {
        val params = SubsiteSubscribeNewPostsUseCase.Params(subsiteId, subscribe)
        val result = model.subsiteSubscribeNewPostsUseCase.execute(params)
        when (result) {
            is Either.Success -> {
                callback(subscribe)
            }
            is Either.Failure -> {
                val error = result.error
                val errorMessage = model.toastFlow
                // Picks a result by exception type. HttpException attempts to parse the response's
                // error body, IOException gets a fixed message, and other types start as null.
                var errorResult = when (error) {
                    is HttpException -> {
                        // Parse the error body of the failed response; any failure yields null
                        try {
                            val httpException = error
                            val response = httpException.response()
                            // Built only so the Gson converter factory can produce a body
                            // converter. No call is made through it.
                            val retrofit = Retrofit.Builder().baseUrl("https://test.com").build()
                            val builder = GsonBuilder()
                                .d(String::class.java, StringAdapter())
                                .d(Int::class.javaPrimitiveType!!, IntegerDefault0Adapter())
                                .d(Int::class.java, IntegerDefault0Adapter())
                                .d(Long::class.javaPrimitiveType!!, LongDefault0Adapter())
                                .d(Long::class.java, LongDefault0Adapter())
                                .d(Double::class.javaPrimitiveType!!, DoubleDefault0Adapter())
                                .d(Double::class.java, DoubleDefault0Adapter())
                                .d(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                .g(FieldNamingPolicy.IDENTITY)
                                .create()
                            val factory = GsonConverterFactory.create(builder)
                            val converter = factory.responseBodyConverter(
                                OsnovaResultError::class.java,
                                emptyArray(),
                                retrofit
                            )!!
                            response?.raw()?.request?.let { it.url.toString() }
                            // A null errorBody gives null through let. A conversion failure, or a
                            // null converter hitting !!, throws into the catch, which also returns
                            // null. Both cases fall through to the generic result below.
                            response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    is IOException -> {
                        OsnovaResultError().apply {
                            message = "Ошибка при получении данных"
                            this.error = OsnovaError().apply {
                                // Code -1 is used by both results this method creates itself,
                                // along with an empty OsnovaErrorInfo.
                                code = -1
                                info = OsnovaErrorInfo()
                            }
                        }
                    }
                    else -> {
                        null
                    }
                }
                // Reached after a failed parse, a missing body or an unhandled error type. The
                // message comes from the exception's localizedMessage.
                if (errorResult == null) {
                    errorResult = OsnovaResultError().apply {
                        message = error.localizedMessage
                        this.error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                }
                // A null message, such as a null localizedMessage, falls back to the
                // error_while_request string resource. The toast is emitted before the callback is
                // called.
                errorMessage.emit(InAppToastView.Data(errorResult.message ?: R.string.error_while_request))
                // Passes the inverted flag, so a failed request with subscribe = false reports
                // true, the state the subscription kept.
                callback(!subscribe)
            }
        }
    }
}
