/*
 * Declares the hook through which an OkHttp client builder gets its TLS configuration.
 */
package com.yandex.xplat.common

import okhttp3.OkHttpClient

interface SSLContextCreator {
    fun configure(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
