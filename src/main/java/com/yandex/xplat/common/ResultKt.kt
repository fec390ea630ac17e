/*
 * Shorthand constructors for successful and failed Result values.
 */
package com.yandex.xplat.common

fun doNothing() {}

fun <T> success(value: T): Result<T> {
    return Result(value, null)
}

fun <T> failure(error: YSError): Result<T> {
    return Result(null, error)
}
