/*
 * Attaches the stored booster UID to outgoing requests. On GET it becomes a query parameter, and
 * on POST it becomes a form field appended to the body. When the stored UID is empty, the original
 * request passes through untouched. Other methods are rebuilt without changes. The UID is read
 * from storage on every intercept call.
 */
package ru.galnelio.feature_promo_impl.interceptor

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage

internal class BoosterUidInterceptor(private val preferenceStorage: PreferenceStorage) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException if the injected storage is any other PreferenceStorage
        // implementation.
        val storage = preferenceStorage as SharedPreferenceStorage

        val boosterUid = storage.boosterUid
        val request = if (boosterUid.isNotEmpty()) {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            when (originalRequest.method) {
                "GET" -> {
                    // Existing query parameters are kept, and the UID value is percent-encoded by
                    // the URL builder.
                    val url = originalRequest
                        .url
                        .newBuilder()
                        .addQueryParameter("boosterUid", boosterUid)
                        .build()
                    requestBuilder.url(url)
                }

                "POST" -> {
                    // Produces an encoded "boosterUid=<uid>" pair, serialized below into text.
                    val formBuilder = FormBody.Builder().add("boosterUid", boosterUid)
                    val formBody = formBuilder.build()
                    val originalBody = originalRequest.body
                    // An unreadable body is sent as empty, a missing one adds no separator
                    val body: String? = if (originalBody != null) {
                        try {
                            val buffer = Buffer()
                            originalBody.writeTo(buffer)
                            buffer.readUtf8()
                        } catch (e: IOException) {
                            ""
                        }
                    } else {
                        null
                    }
                    // Example: body "a=1" with UID "xyz" becomes "a=1&boosterUid=xyz", while an
                    // absent or empty body gives just "boosterUid=xyz".
                    val concat: String =
                        if (body.isNullOrEmpty()) "" else body + "&"
                    val form: String = try {
                        val buffer = Buffer()
                        formBody.writeTo(buffer)
                        buffer.readUtf8()
                    } catch (e: IOException) {
                        ""
                    }
                    // The new body replaces the original one, and its content type becomes
                    // form-urlencoded whatever the original type was.
                    requestBuilder.post(
                        (concat + form)
                            .toRequestBody("application/x-www-form-urlencoded;charset=UTF-8".toMediaType())
                    )
                }
            }
            requestBuilder.build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }

    companion object
}
