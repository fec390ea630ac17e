/*
 * Holds the settings for an OkHttp client (console logging, SSL setup, interceptors, Stetho proxy
 * and DNS) and gives it value equality. equals and hashCode both cover all five fields, so two
 * configs built from equal parts compare as equal.
 */
package com.yandex.xplat.common

import okhttp3.Dns
import okhttp3.Interceptor

class NetworkConfig(
    val isConsoleLoggingEnabled: Boolean,
    val sslContextCreator: SSLContextCreator?,
    val interceptors: List<Interceptor>,
    val stethoProxy: StethoProxy?,
    val dns: Dns?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetworkConfig) {
            return false
        }
        if (isConsoleLoggingEnabled != other.isConsoleLoggingEnabled) {
            return false
        }
        if (sslContextCreator != other.sslContextCreator) {
            return false
        }
        // List equality depends on order, so the same interceptors in another order give configs
        // that are not equal.
        if (interceptors != other.interceptors) {
            return false
        }
        if (stethoProxy != other.stethoProxy) {
            return false
        }
        if (dns != other.dns) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: true, nulls and an empty list (hash 1) give 1, then 31, 962, 29822 and finally
        // 924482.
        var res = if (isConsoleLoggingEnabled) 1 else 0
        res = 31 * res + (sslContextCreator?.hashCode() ?: 0)
        res = 31 * res + interceptors.hashCode()
        res = 31 * res + (stethoProxy?.hashCode() ?: 0)
        res = 31 * res + (dns?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "NetworkConfig(isConsoleLoggingEnabled=$isConsoleLoggingEnabled, sslContextCreator=$sslContextCreator, interceptors=$interceptors, stethoProxy=$stethoProxy, dns=$dns)"
    }
}
