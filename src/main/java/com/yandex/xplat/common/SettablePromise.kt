/*
 * Runs a caller-supplied body on the tagged executor and lets that body settle the promise through
 * resolve and reject callbacks. The body is wrapped in a FutureTask that init submits, so work
 * starts at construction. Either settle path cancels the task. A rejection with no error handler
 * is also emitted on Kromise.sharedErrorEvent.
 */
package com.yandex.xplat.common

import java.util.concurrent.FutureTask

class SettablePromise<V>(
    executorService: TaggedExecutorService,
    executor: (XPromise<V>, (V) -> Unit, (YSError) -> Unit) -> Unit
) : AbstractPromise<V>(executorService) {
    private val executionTask: FutureTask<Unit> = FutureTask {
        try {
            executor(
                    this,
                    { resolve(it) },
                    { reject(it) })
        } catch(throwable: Throwable) {
            // A thrown exception becomes a rejection, using its cause when present.
            reject(toYSError(throwable.cause ?: throwable))
        }
    }

    internal fun reject(error: YSError) {
        resultHolder().settle(PromiseResult.Error(error))
        executionTask.cancel(true)

        // Nobody handles the rejection: report it as unhandled
        if (!hasErrorHandler()) {
            Kromise.sharedErrorEvent.emit(error)
        }
    }

    internal fun resolve(value: V) {
        resultHolder().settle(PromiseResult.Value(value))
        executionTask.cancel(true)
    }

    /**
     * Runs after executionTask is assigned, because property initializers and init blocks execute
     * in declaration order.
     */
    init {
        taggedExecutorService().execute(executionTask)
    }
}
