/*
 * Implements XPromise's chaining operations on top of two abstract hooks that subclasses supply.
 * addHandler takes callbacks that return plain values, and addFlatteningHandler takes callbacks
 * that return another promise. then, recover, onError and map go through addHandler, while
 * thenChain, recoverChain and flatMap go through addFlatteningHandler. Every one of these calls
 * uses the default executor argument, taken from the executor given at construction.
 */
package com.yandex.xplat.common

/**
 * Common implementation of XPromise handler system; handlers are added on an executor,
 * by default the one of this promise.
 */

abstract class Kromise<V>(private val executorService: TaggedExecutorService = getDefaultExecutor()): XPromise<V>() {
    companion object {
        val sharedErrorEvent: Event<YSError> = Event()
    }

    protected fun getExecutorService(): TaggedExecutorService {
        return executorService
    }

    /**
     * When onRejected is omitted it is null, and the implementation decides how a rejection then
     * reaches the returned promise.
     */
    abstract fun <X> addHandler(
        executorService: TaggedExecutorService = this.executorService.self(),
        onResolved: (V) -> X,
        onRejected: ((YSError) -> X)? = null
    ): XPromise<X>

    abstract fun <X> addFlatteningHandler(
            executorService: TaggedExecutorService = this.executorService.self(),
            onResolved: (V) -> XPromise<X>,
            onRejected: ((YSError) -> XPromise<X>)? = null
    ): XPromise<X>

    override fun <X> then(onResolved: (V) -> X, onRejected: (YSError) -> X): XPromise<X> {
        return addHandler(onResolved = onResolved, onRejected = onRejected)
    }

    /**
     * Resolved values pass through unchanged via the identity handler, so only rejections are
     * transformed.
     */
    override fun recover(onRejected: (YSError) -> V): XPromise<V> {
        return addHandler(onResolved = { it }, onRejected = onRejected)
    }

    /**
     * The returned promise is dropped, so nothing can be chained after onError; the empty
     * onResolved ignores the value.
     */
    override fun onError(onRejected: (YSError) -> Unit) {
        addHandler(onResolved = {}, onRejected = onRejected)
    }

    override fun <X> thenChain(onResolved: (V) -> XPromise<X>, onRejected: (YSError) -> XPromise<X>): XPromise<X> {
        return addFlatteningHandler(onResolved = onResolved, onRejected = onRejected)
    }

    /**
     * The value is rewrapped with resolved(...) because a flattening handler must return a
     * promise.
     */
    override fun recoverChain(onRejected: (YSError) -> XPromise<V>): XPromise<V> {
        return addFlatteningHandler(onResolved = { resolved(it) }, onRejected = onRejected)
    }

    /**
     * No rejection handler is passed, so onRejected takes its null default.
     */
    override fun <X> flatMap(onResolved: (V) -> XPromise<X>): XPromise<X> {
        return addFlatteningHandler(onResolved = onResolved)
    }

    override fun <X> map(onResolved: (V) -> X): XPromise<X> {
        return addHandler(onResolved = onResolved)
    }
}
