/*
 * Extension helpers that classify an xplat YSError as an authorization failure and convert it to
 * an XPlatApiException. JvmName fixes the name of the generated Java class.
 */
@file:JvmName("XPlatApiExceptionKt")

package com.yandex.pay.core.utils

import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.APIError
import com.yandex.xplat.yandex.pay.TransportError
import com.yandex.xplat.yandex.pay.TransportErrorCodes

internal fun YSError.isAuthorizationError(): Boolean =
    when (this) {
        is APIError -> this.code == 401 || this.code == 403
        is TransportError -> this.code == TransportErrorCodes.badStatusCode &&
            (this.message.contains(": 401") || this.message.contains(": 403"))
        else -> false
    }

internal fun YSError.toXPlatApiException() = XPlatApiException.fromError(this)
