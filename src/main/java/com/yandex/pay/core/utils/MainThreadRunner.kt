/*
 * Posts each action to the main looper, so it runs later on the main thread.
 */
package com.yandex.pay.core.utils

import android.os.Handler
import android.os.Looper

internal class MainThreadRunner : Runner {

    private val handler = Handler(Looper.getMainLooper())

    override fun run(action: () -> Unit) {
        handler.post(action)
    }
}
