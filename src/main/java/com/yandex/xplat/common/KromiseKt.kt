/*
 * Helpers that build XPromise objects on tagged executors: createPromise wraps a callback in a
 * SettablePromise, resolved and rejected build already settled promises, and every overload
 * without an executor uses defaultExecutor, a single-thread executor. delay blocks a thread of the
 * given executor with Thread.sleep and then resolves a deferred promise, and delayed does the same
 * on a cached thread pool and maps the result to a value.
 */
package com.yandex.xplat.common

import com.yandex.pay.core.utils.threadFactory
import java.util.concurrent.Executors

val defaultExecutor = TaggedExecutorService.Default(createSingleThreadExecutor("com.yandex.infra.DefaultExecutor"))
private val delayingExecutor = TaggedExecutorService.Specialized(Executors.newCachedThreadPool(threadFactory("com.yandex.infra.DelayingExecutorService", true)))

fun runAsync(on: TaggedExecutorService, block: Runnable): XPromise<Unit> {
    return createPromise(on) { resolve, _ ->
        block.run()
        resolve(Unit)
    }
}

fun <V> createPromise(on: TaggedExecutorService, executor: XPromise<V>.(resolve: (V) -> Unit, reject: (YSError) -> Unit) -> Unit): XPromise<V> {
    return SettablePromise(on, executor)
}

fun <V> createPromise(executor: XPromise<V>.(resolve: (V) -> Unit, reject: (YSError) -> Unit) -> Unit): XPromise<V> {
    return createPromise(defaultExecutor, executor)
}

fun <T> rejected(on: TaggedExecutorService, reason: YSError): XPromise<T> {
    return SettledPromise(on, reason)
}

fun <T> rejected(reason: YSError): XPromise<T> {
    return rejected(defaultExecutor, reason)
}

fun <T> resolved(on: TaggedExecutorService, value: T): XPromise<T> {
    return SettledPromise(on, value)
}

fun <T> resolved(value: T): XPromise<T> {
    return resolved(defaultExecutor, value)
}

private fun sleepAndResolve(intervalMs: Long, deferredPromise: Defer) {
    Thread.sleep(intervalMs)
    deferredPromise.resolve(Unit)
}

fun delay(on: TaggedExecutorService, intervalMs: Long): XPromise<Unit> {
    // The deferred promise is created on defaultExecutor while the sleep takes up a thread of
    // `on`, so a single-thread `on` can run nothing else until intervalMs has passed.
    val defer = createDefer(defaultExecutor)
    runAsync(on, Runnable {
        sleepAndResolve(intervalMs, defer)
    })
    return defer.promise()
}

fun <T> delayed(value: T, afterMs: Long): XPromise<T> {
    // A cached pool adds a thread when none is idle, so two delayed calls of 100 ms started
    // together both finish after about 100 ms rather than 200 ms.
    return delay(delayingExecutor, afterMs).map { value }
}
