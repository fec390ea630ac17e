/*
 * Posts SDK log records as JSON to the API host that TipsManager was last given, without waiting
 * for the result. sendApiLog and sendErrorLog each serialize their own record type and hand it to
 * send. send builds the request and queues it on the shared OkHttp client; answers are closed
 * unread and failures are ignored.
 */
package ru.galnelio.libs_cloudtips.log

import java.io.IOException

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import ru.galnelio.libs_cloudtips.TipsManager

/**
 * Sends API and crash logs of the SDK to the CloudTips server in the background; a log that
 * can't be sent is dropped.
 */
internal object CloudTipsSendLogHttpClient {

    @Serializable
    private data class ApiLog(val method: String, val url: String, val code: String)

    @Serializable
    private data class ErrorLog(val message: String, val stackTrace: String)

    private val client = OkHttpClient()
    private val mediaType = "application/json".toMediaType()

    fun sendApiLog(method: String, url: String, code: String) {
        send("api/logs/api", Json.encodeToString(ApiLog.serializer(), ApiLog(method, url, code)))
    }

    fun sendErrorLog(message: String, stackTrace: String) {
        send("api/logs/error", Json.encodeToString(ErrorLog.serializer(), ErrorLog(message, stackTrace)))
    }

    private fun send(path: String, body: String) {
        // Before TipsManager.getInstance has set a URL, nothing is sent.
        val baseUrl = TipsManager.apiUrl ?: return
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/" + path)
            .post(body.toRequestBody(mediaType))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                // Closing the response returns its connection to the client's pool.
                response.close()
            }
        })
    }
}
