/*
 * Turns a Throwable into a YSError whose message carries its text and Android stack trace, and
 * builds named single-thread executors.
 */
package com.yandex.xplat.common

import android.util.Log
import com.yandex.pay.core.utils.threadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

fun toYSError(message: Throwable): YSError = YSError("Failure from Throwable: $message\nUnderlying stack trace: ${Log.getStackTraceString(message)}")

fun createSingleThreadExecutor(name: String): ExecutorService {
       return Executors.newSingleThreadExecutor(threadFactory(name, true))
}
