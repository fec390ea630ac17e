/*
 * Base exception for xplat failures. fromError builds an AuthorizationException when the error
 * reports 401 or 403, and this class otherwise, keeping the error's message in both cases.
 */
package com.yandex.pay.core.utils

import com.yandex.xplat.common.YSError

internal open class XPlatApiException(message: String) : Exception(message) {
    companion object {
        fun fromError(error: YSError): XPlatApiException {
            return when {
                error.isAuthorizationError() -> AuthorizationException(error.message)
                else -> XPlatApiException(error.message)
            }
        }
    }
}
