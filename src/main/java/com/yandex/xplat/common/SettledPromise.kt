/*
 * Creates a promise that already holds a value or error, settled once in init. The secondary
 * constructors wrap their argument as a PromiseResult.
 */
package com.yandex.xplat.common

class SettledPromise<V>(executorService: TaggedExecutorService, result: PromiseResult<V>): AbstractPromise<V>(executorService)  {
    init {
        resultHolder().settle(result)
    }

    constructor(executorService: TaggedExecutorService, value: V): this(executorService, PromiseResult.Value(value))
    constructor(executorService: TaggedExecutorService, error: YSError): this(executorService, PromiseResult.Error(error))
}
