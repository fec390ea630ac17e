/*
 * Holds a one-way cancel flag that callers set and pollers check.
 */
package com.yandex.xplat.yandex.pay.polling

class CancellationToken {
    private var cancelled = false

    fun cancel() {
        this.cancelled = true
    }

    fun isCancelled() : Boolean {
        return cancelled
    }
}
