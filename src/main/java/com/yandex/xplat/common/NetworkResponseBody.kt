package com.yandex.xplat.common

/**
 * Gives the response payload as text.
 */
interface NetworkResponseBody {
    fun getText(): String
}
