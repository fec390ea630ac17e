package com.yandex.xplat.common

import okhttp3.OkHttpClient

/**
 * Leaves the OkHttp builder as it is and returns the same instance.
 */
class NoOpSSLContextCreator : SSLContextCreator {
    override fun configure(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder = httpBuilder
}
