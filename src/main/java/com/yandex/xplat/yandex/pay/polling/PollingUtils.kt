/*
 * Starts polling by wrapping checkResult so that it runs through flatMap on each task result, then
 * hands the task, the wrapped check and the options to PollingFunctor and returns the promise from
 * its start.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise

fun <T> startPolling(
    taskFn: () -> XPromise<T>,
    checkResult: (T) -> Result<PollingStep>,
    options: PollingOptions
) : XPromise<T> {
    return PollingFunctor(taskFn, { res ->
        res.flatMap { resInner ->
            checkResult(resInner)
        }
    }, options).start()
}
