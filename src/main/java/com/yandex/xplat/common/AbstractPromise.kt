package com.yandex.xplat.common

import java.util.concurrent.Executors

/**
 * The executor promises run their handlers on unless told otherwise.
 */
fun getDefaultExecutor(): TaggedExecutorService = defaultExecutor

/**
 * An event that listeners subscribe to; emit hands the value to each of them.
 */
class Event<T> {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<(T) -> Unit>()

    fun subscribe(listener: (T) -> Unit) {
        listeners.add(listener)
    }

    fun emit(value: T) {
        listeners.forEach { it(value) }
    }
}

/**
 * Keeps the outcome of a promise once it is settled and runs the handlers waiting for it.
 */
class ResultHolder<V> {
    private var result: PromiseResult<V>? = null
    private val waiting = mutableListOf<(PromiseResult<V>) -> Unit>()

    /**
     * Only the first outcome counts; later ones are ignored.
     */
    fun settle(result: PromiseResult<V>) {
        val handlers: List<(PromiseResult<V>) -> Unit>
        synchronized(this) {
            if (this.result != null) {
                return
            }
            this.result = result
            handlers = waiting.toList()
            waiting.clear()
        }
        handlers.forEach { it(result) }
    }

    fun whenSettled(handler: (PromiseResult<V>) -> Unit) {
        val settled = synchronized(this) {
            result ?: run {
                waiting.add(handler)
                null
            }
        }
        settled?.let(handler)
    }
}

/**
 * Kromise whose outcome is set once through its result holder; handlers run on the given executor
 * when it is known.
 */
abstract class AbstractPromise<V>(executorService: TaggedExecutorService) : Kromise<V>(executorService) {
    private val resultHolder = ResultHolder<V>()

    @Volatile
    private var errorHandled = false

    protected fun resultHolder(): ResultHolder<V> = resultHolder

    protected fun hasErrorHandler(): Boolean = errorHandled

    protected fun taggedExecutorService(): TaggedExecutorService = getExecutorService()

    override fun <X> addHandler(
        executorService: TaggedExecutorService,
        onResolved: (V) -> X,
        onRejected: ((YSError) -> X)?
    ): XPromise<X> {
        if (onRejected != null) {
            errorHandled = true
        }
        return SettablePromise(executorService) { _, resolve, reject ->
            val latch = java.util.concurrent.CountDownLatch(1)
            var outcome: PromiseResult<V>? = null
            resultHolder.whenSettled {
                outcome = it
                latch.countDown()
            }
            latch.await()
            when (val result = outcome!!) {
                is PromiseResult.Value -> resolve(onResolved(result.value))
                is PromiseResult.Error -> if (onRejected != null) resolve(onRejected(result.error)) else reject(result.error)
            }
        }
    }

    override fun <X> addFlatteningHandler(
        executorService: TaggedExecutorService,
        onResolved: (V) -> XPromise<X>,
        onRejected: ((YSError) -> XPromise<X>)?
    ): XPromise<X> {
        val defer = XDefer<X>(executorService)
        addHandler(executorService, { value -> onResolved(value) }, onRejected?.let { handler -> { error: YSError -> handler(error) } })
            .then({ inner ->
                inner.then({ defer.resolve(it) }, { defer.reject(it) })
                Unit
            }, { error -> defer.reject(error) })
        return defer.promise()
    }
}

/**
 * A promise settled from outside: resolve or reject it, hand promise() to those who wait.
 */
open class XDefer<V>(executorService: TaggedExecutorService) {
    private val settled = SettledLater<V>(executorService)

    fun resolve(value: V) = settled.settleWith(PromiseResult.Value(value))

    fun reject(error: YSError) = settled.settleWith(PromiseResult.Error(error))

    fun promise(): XPromise<V> = settled

    private class SettledLater<V>(executorService: TaggedExecutorService) : AbstractPromise<V>(executorService) {
        fun settleWith(result: PromiseResult<V>) = resultHolder().settle(result)
    }
}

/**
 * A deferred promise of no value, settled once the work it stands for is done.
 */
class Defer(executorService: TaggedExecutorService) : XDefer<Unit>(executorService)

fun createDefer(executorService: TaggedExecutorService): Defer = Defer(executorService)
