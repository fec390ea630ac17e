/*
 * Forwards Timber entries at INFO priority or above to Firebase Crashlytics: entries without a
 * throwable become plain log lines, while entries with one set custom keys and then record the
 * exception.
 */
package ru.galnelio.osnova.util.crashlytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    /**
     * Timber checks this first, so VERBOSE and DEBUG entries never reach log.
     */
    override fun isLoggable(priority: Int): Boolean =
        priority >= Log.INFO

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        FirebaseCrashlytics.getInstance().apply {
            when (throwable) {
                null -> log("PRIORITY:$priority TAG:$tag MESSAGE:$message")

                else -> {
                    // These keys are overwritten on each call, so a report carries the values from
                    // the most recent exception.
                    setCustomKey("priority", priority.toString())
                    setCustomKey("tag", tag.toString())
                    setCustomKey("message", message)
                    recordException(throwable)
                }
            }
        }
    }

    companion object
}
