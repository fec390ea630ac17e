package com.yandex.xplat.common

/**
 * Sink for plain text log messages.
 */
interface Logger {
    fun log(message: String)
}
