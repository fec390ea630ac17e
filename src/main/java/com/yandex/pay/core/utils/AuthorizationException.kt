/*
 * A subtype of XPlatApiException that adds no behavior and only forwards its message.
 */
package com.yandex.pay.core.utils

internal class AuthorizationException(message: String) : XPlatApiException(message)
