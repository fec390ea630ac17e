/*
 * A single-method contract for running an action; MainThreadRunner runs it on the main thread.
 */
package com.yandex.pay.core.utils

internal interface Runner {

    fun run(action: () -> Unit)
}
