/*
 * Handles a click that confirms adult content during search. If the subsite store has not loaded,
 * it only notifies the manager's custom callback. Otherwise it reads isAdult and runs
 * notifyAdultBlur on the IO dispatcher, then sets blurNsfw on the loaded subsite and reports true
 * to the caller on the main thread. Any failure other than cancellation becomes an
 * OsnovaResultError and is emitted to toastEvents as an in-app toast.
 */
package ru.galnelio.osnova.mvvm.model

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlinx.coroutines.CancellationException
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

/**
 * The callback only ever receives true, and only on the success path; when isAdult is false or an
 * error occurs it is never called.
 */
private suspend fun SearchModel.adultApproveClick(
    manager: SearchModel.InternalItemsManager,
    callback: (Boolean) -> Unit
) {
    try {
        if (!subsiteStore.isLoaded) {
            manager.customCallback.onSubsiteNotLoaded()
        } else {
            val isAdult = withContext(Dispatchers.IO) { isAdult }
            // Returning here skips both the blur and the callback, so the caller gets no reply for
            // a non-adult user.
            if (!isAdult) return

            withContext(Dispatchers.IO) { notifyAdultBlur() }
            // This runs only after notifyAdultBlur returns without throwing; if subsite is null
            // the flag is skipped but the callback still fires.
            subsiteStore.subsite?.blurNsfw = true

            withContext(Dispatchers.Main) { callback(true) }
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so a cancelled scope ends normally instead of showing an error
        // toast.
        if (throwable is CancellationException) throw throwable
        val error: OsnovaResultError = when (throwable) {
            is HttpException -> {
                try {
                    val response = throwable.response()
                    // Each numeric adapter is registered for both the boxed and the primitive
                    // class, because Gson matches adapters by exact type.
                    val gson = GsonBuilder()
                        .registerTypeAdapter(String::class.java, StringAdapter())
                        .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                        .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                        .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                        .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                        .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                        .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                        .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                        .create()
                    val converter: Converter<ResponseBody, OsnovaResultError> = GsonConverterFactory.create(gson)
                        .responseBodyConverter(
                            OsnovaResultError::class.java,
                            arrayOf(),
                            Retrofit.Builder().baseUrl("https://test.com").build()
                        ) as Converter<ResponseBody, OsnovaResultError>
                    // The request URL is computed but not used
                    response?.raw()?.request()?.url().toString()
                    // This is null when there is no response or no error body, so the generic
                    // fallback below is used.
                    response?.errorBody()?.let { responseBody -> converter.convert(responseBody) }
                } catch (throwable: Throwable) {
                    // Any parse failure also yields null and drops to the fallback built from the
                    // throwable.
                    null
                }
            }
            is IOException -> {
                OsnovaResultError().apply {
                    message = "Ошибка при получении данных"
                    this.error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
            }
            else -> null
        } ?: OsnovaResultError().apply {
            // localizedMessage may be null; the toast then uses the string resource.
            message = throwable.localizedMessage
            this.error = OsnovaError().apply {
                code = -1
                info = OsnovaErrorInfo()
            }
        }

        // The resource fallback covers any error whose message stayed null, for example a parsed
        // HTTP body without a message field.
        toastEvents.emit(InAppToastView.Data(error.message ?: R.string.error_while_request))
    }
}
