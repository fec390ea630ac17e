/*
 * Crash handler that sends the exception's message and stack trace to CloudTipsSendLogHttpClient,
 * waits, finishes the activity, then hands off to the handler that was the default when the
 * singleton was built, or else kills the process.
 */
package ru.galnelio.libs_cloudtips.log

import android.app.Activity
import android.os.Process
import kotlin.system.exitProcess

internal class CloudTipsUncaughtExceptionHandler private constructor(val activity: Activity) :
    Thread.UncaughtExceptionHandler {

    companion object {
        @Volatile
        private var instance: CloudTipsUncaughtExceptionHandler? = null

        /**
         * Double-checked locking: later calls return the first instance and ignore their activity
         * argument.
         */
        fun getInstance(activity: Activity) =
            instance ?: synchronized(this) {
                instance ?: CloudTipsUncaughtExceptionHandler(activity).also { instance = it }
            }
    }


    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val errorMessage = throwable.message.toString()
        val errorStackTrace = throwable.stackTraceToString()
        CloudTipsSendLogHttpClient.sendErrorLog(errorMessage, errorStackTrace)
        Thread.sleep(4000)
        activity.finish()
        val previous = previousHandler
        // The identity check stops recursion if this handler was already the default when it was
        // created.
        if (previous != null && previous !== this) {
            previous.uncaughtException(thread, throwable)
        } else {
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }

}
