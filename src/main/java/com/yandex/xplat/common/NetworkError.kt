/*
 * A closed set of network failures built on YSError. A null message is passed on as an empty
 * string.
 */
package com.yandex.xplat.common

sealed class NetworkError(message: String?, platformError: Throwable? = null) : YSError(message ?: "", platformError) {

    class NetworkErrorTransportFailure(message: String) : NetworkError(message)

    object NetworkErrorNoData : NetworkError("No payload in network response")

    class NetworkErrorBadCode protected constructor() : NetworkError(null, null)
}
