/*
 * Wraps any ExecutorService and forwards every ExecutorService call to it unchanged, adding only a
 * type tag. The constructor is private, so the only subclasses are the nested Default and
 * Specialized, and callers can tell by type which kind of executor they hold. Shutdown, submission
 * and execute all act on the delegate, so shutting down the wrapper shuts down the wrapped service
 * too.
 */
package com.yandex.xplat.common

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

abstract class TaggedExecutorService private constructor(private val delegate: ExecutorService) : ExecutorService {
    class Default(executorService: ExecutorService) : TaggedExecutorService(executorService)
    class Specialized(executorService: ExecutorService) : TaggedExecutorService(executorService)

    /**
     * Returns this same instance, typed as the base class.
     */
    fun self(): TaggedExecutorService {
        return this
    }

    override fun shutdown() {
        delegate.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return delegate.shutdownNow()
    }

    override fun isShutdown(): Boolean {
        return delegate.isShutdown
    }

    override fun isTerminated(): Boolean {
        return delegate.isTerminated
    }

    override fun awaitTermination(p0: Long, p1: TimeUnit?): Boolean {
        return delegate.awaitTermination(p0, p1)
    }

    override fun <T : Any?> submit(p0: Callable<T>?): Future<T> {
        return delegate.submit(p0)
    }

    override fun <T : Any?> submit(p0: Runnable?, p1: T): Future<T> {
        return delegate.submit(p0, p1)
    }

    override fun submit(p0: Runnable?): Future<*> {
        return delegate.submit(p0)
    }

    override fun <T : Any?> invokeAll(
            p0: MutableCollection<out Callable<T>>?
    ): MutableList<Future<T>> {
        return delegate.invokeAll(p0)
    }

    override fun <T : Any?> invokeAll(
            p0: MutableCollection<out Callable<T>>?, p1: Long, p2: TimeUnit?
    ): MutableList<Future<T>> {
        return delegate.invokeAll(p0, p1, p2)
    }

    override fun <T : Any?> invokeAny(p0: MutableCollection<out Callable<T>>?): T {
        return delegate.invokeAny(p0)
    }

    override fun <T : Any?> invokeAny(
            p0: MutableCollection<out Callable<T>>?, p1: Long, p2: TimeUnit?
    ): T {
        return delegate.invokeAny(p0, p1, p2)
    }

    /**
     * SettablePromise starts its FutureTask through this method, so promise work runs on the
     * delegate's threads.
     */
    override fun execute(p0: Runnable?) {
        delegate.execute(p0)
    }
}
