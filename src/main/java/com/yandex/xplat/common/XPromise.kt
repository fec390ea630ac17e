package com.yandex.xplat.common

abstract class XPromise<T> {
    abstract fun <R> flatMap(onResolved: (T) -> XPromise<R>): XPromise<R>

    abstract fun <R> map(onResolved: (T) -> R): XPromise<R>

    /**
     * Both branches map to the same result type R, so a rejection can be turned into a value.
     */
    abstract fun <R> then(onResolved: (T) -> R, onRejected: (YSError) -> R): XPromise<R>;

    abstract fun onError(onRejected: (YSError) -> Unit);

    /**
     * Chains this promise with another one: the promise returned follows the one
     * produced by [onResolved] if this promise is resolved, or the one produced
     * by [onRejected] if this promise is rejected.
     */
    abstract fun <R> thenChain(onResolved: (T) -> XPromise<R>, onRejected: (YSError) -> XPromise<R>): XPromise<R>

    /**
     * Maps a rejection to a value of the same type T.
     */
    abstract fun recover(onRejected: (YSError) -> T): XPromise<T>;

    abstract fun recoverChain(onRejected: (YSError) -> XPromise<T>): XPromise<T>;
}
