/*
 * One typed slot with save, a nullable get, and clear.
 */
package com.yandex.pay.core.storage

internal interface Storage<T: Any> {
    fun save(value: T)
    fun get(): T?
    fun clear()
}
