/*
 * Wraps lazy with no locking, so the value should be touched from one thread only.
 */
package com.yandex.pay.core.extensions

internal fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
