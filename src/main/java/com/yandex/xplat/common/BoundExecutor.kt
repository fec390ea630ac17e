/*
 * Wraps a TaggedExecutorService and passes every ExecutorService call straight to it. The two
 * nested subclasses mark an executor's role by its type, so code can ask for an operations
 * executor or a results executor and receive the same delegating behaviour. create builds an
 * operations executor over a named single-thread executor. ResultsExecutor falls back to
 * getDefaultExecutor when no executor is given. Shutting down or awaiting a bound executor acts on
 * the wrapped one, so all holders of that executor are affected.
 */
package com.yandex.xplat.common

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

sealed class BoundExecutor(private val executor: TaggedExecutorService): ExecutorService {

    override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T>>): MutableList<Future<T>> {
        return executor.invokeAll(tasks)
    }

    override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T>>): T {
        return executor.invokeAny(tasks)
    }

    override fun submit(task: Runnable): Future<*> {
        return executor.submit(task)
    }

    override fun <T : Any?> invokeAll(
        tasks: MutableCollection<out Callable<T>>,
        timeout: Long,
        unit: TimeUnit
    ): MutableList<Future<T>> {
        return executor.invokeAll(tasks, timeout, unit)
    }

    override fun <T : Any?> invokeAny(
        tasks: MutableCollection<out Callable<T>>,
        timeout: Long,
        unit: TimeUnit
    ): T {
        return executor.invokeAny(tasks, timeout, unit)
    }

    override fun <T : Any?> submit(task: Runnable, result: T): Future<T> {
        return executor.submit(task, result)
    }

    override fun <T : Any?> submit(task: Callable<T>): Future<T> {
        return executor.submit(task)
    }

    /**
     * Exposes the wrapped executor for callers that need the tagged type.
     */
    fun getExecutor(): TaggedExecutorService {
        return executor
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return executor.awaitTermination(timeout, unit)
    }

    override fun execute(command: Runnable) {
        executor.execute(command)
    }

    override fun isShutdown(): Boolean {
        return executor.isShutdown()
    }

    override fun isTerminated(): Boolean {
        return executor.isTerminated()
    }

    override fun shutdown() {
        // Shuts down the wrapped executor, not just this view of it.
        executor.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return executor.shutdownNow()
    }

    class OperationsExecutor(executor: TaggedExecutorService): BoundExecutor(executor)
    /**
     * With no argument, wraps the shared default executor.
     */
    class ResultsExecutor(executor: TaggedExecutorService = getDefaultExecutor()): BoundExecutor(executor)

    companion object {
        /**
         * The name is prefixed with "com.yandex.infra.", so create("net") names the executor
         * "com.yandex.infra.net".
         */
        fun create(name: String): OperationsExecutor {
            return OperationsExecutor(
                TaggedExecutorService.Specialized(
                    createSingleThreadExecutor(
                        "com.yandex.infra.$name"
                    )
                )
            )
        }
    }
}
