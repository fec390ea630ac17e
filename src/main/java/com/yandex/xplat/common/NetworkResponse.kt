package com.yandex.xplat.common

/**
 * The status, success flag and body of a finished network call.
 */
interface NetworkResponse {
    fun body(): NetworkResponseBody
    fun isSuccessful(): Boolean
    fun getStatusCode(): Int
}
