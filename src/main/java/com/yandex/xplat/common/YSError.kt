/*
 * Runtime exception type carrying a message and an optional cause.
 */
package com.yandex.xplat.common

open class YSError constructor(
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    override val message = message
}
