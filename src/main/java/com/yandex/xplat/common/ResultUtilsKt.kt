/*
 * Converts a Result into a promise that is already settled on defaultExecutor.
 */
package com.yandex.xplat.common

fun <T> toPromise(result: Result<T>): XPromise<T> {
    return if (result.isSuccess()) resolved(result.getValue()) else rejected(result.getError())
}
