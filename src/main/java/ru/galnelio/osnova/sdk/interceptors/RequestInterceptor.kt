/*
 * Adds common headers to every outgoing OkHttp request and, for requests to the booster URL,
 * attaches the saved booster uid. Credentials are fixed at construction. The booster uid and
 * device token are read from DeviceTokenManager on each call, so values stored there are used by
 * the next request. GET requests get the uid as a query parameter. POST requests get their body
 * rebuilt as form text with the uid appended.
 */
package ru.galnelio.osnova.sdk.interceptors

import android.util.Base64

import java.io.IOException

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.devicetoken.DeviceTokenManager

/**
 * Basic auth is used only when both login and password are non-null. If either one is null, no
 * credentials are sent.
 */
class RequestInterceptor(
    private val login: String?,
    private val password: String?,
    private val deviceInfo: String,
    private val configuration: OsnovaConfiguration,
    private val deviceTokenManager: DeviceTokenManager
) : Interceptor {

    private val boosterUidParam = "boosterUid"

    /**
     * Serializes the body into an in-memory buffer and reads it back as UTF-8. A null body or an
     * IOException yields an empty string.
     */
    private fun readBody(body: RequestBody?): String {
        var bodyTxt = ""

        try {
            val buffer = Buffer()
            body?.writeTo(buffer)
            bodyTxt = buffer.readUtf8()
        } catch (e: IOException) {
        }

        return bodyTxt
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host
        // Hosts containing "coub" get a fixed User-Agent. All other hosts get the constructor's
        // value, which this local shadows.
        val deviceInfo = if (host.contains("coub")) "CoubAndroid 1.0" else deviceInfo
        // Local copies let the null check below smart-cast the nullable fields.
        val login = login
        val password = password

        val headerAuth: String?
        if (login != null && password != null) {
            // For example, login "a" and password "b" give "a:b", which encodes to "Basic YTpi".
            // NO_WRAP keeps the value on one line with no trailing newline.
            val pair = "$login:$password".toByteArray()
            headerAuth = "Basic " + Base64.encodeToString(pair, Base64.NO_WRAP)
        } else {
            headerAuth = null
        }

        val newRequestBuilder = chain.request().newBuilder()

        // header() replaces any existing value for the name rather than adding a second one.
        newRequestBuilder.header("Accept", "application/json")
        newRequestBuilder.header("User-Agent", deviceInfo)
        newRequestBuilder.header("Accept-Language", "ru")

        // Booster requests carry the saved booster uid as a query or form parameter
        if (chain.request().url.toString().contains(configuration.boosterUrl)) {
            val boosterUid = deviceTokenManager.getBoosterUid()

            if (boosterUid != null) {
                if (chain.request().method == "GET") {
                    val newUrl = chain.request().url.newBuilder()
                    newUrl.addQueryParameter(boosterUidParam, boosterUid)
                    newRequestBuilder.url(newUrl.build())
                } else if (chain.request().method == "POST") {
                    // Building the parameter through FormBody URL-encodes the uid, giving text
                    // such as "boosterUid=abc".
                    val parameter = FormBody.Builder().add(boosterUidParam, boosterUid).build()
                    val strParameter = readBody(parameter)

                    val body = chain.request().body
                    var strBody = readBody(body)

                    // For example, the body "a=1" becomes "a=1&boosterUid=abc". An empty or
                    // unreadable body leaves only the parameter.
                    strBody = if (strBody.isNotEmpty()) {
                        "$strBody&$strParameter"
                    } else {
                        strParameter
                    }

                    // The rebuilt body is sent as form-urlencoded UTF-8 whatever the original
                    // content type was.
                    newRequestBuilder.post(RequestBody.create("application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull(), strBody))
                }
            }
        }

        newRequestBuilder.header("X-Device-Token", deviceTokenManager.getDeviceToken())
        // Without credentials the Authorization header is still sent, with an empty value.
        newRequestBuilder.header("Authorization", headerAuth ?: "")

        val newRequest = newRequestBuilder.build()

        return chain.proceed(newRequest)
    }
}
