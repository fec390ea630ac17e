/*
 * Reports every OkHttp call's method, URL and status code to CloudTipsSendLogHttpClient, then
 * returns the response unchanged.
 */
package ru.galnelio.libs_cloudtips.log

import okhttp3.Interceptor
import okhttp3.Response

internal class CloudTipsLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val method = request.method

        // If proceed throws, the exception propagates and no log is sent.
        val response = chain.proceed(request)
        val code = response.code.toString()

        CloudTipsSendLogHttpClient.sendApiLog(method, url, code)

        return response
    }
}
