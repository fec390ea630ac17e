/*
 * Picks the TLS configurator: trustAll true gives TrustAllSSLContextCreator, false gives
 * NoOpSSLContextCreator.
 */
package com.yandex.xplat.common

fun create(trustAll: Boolean): SSLContextCreator {
    if (trustAll) {
        return TrustAllSSLContextCreator()
    }
    return NoOpSSLContextCreator()
}
