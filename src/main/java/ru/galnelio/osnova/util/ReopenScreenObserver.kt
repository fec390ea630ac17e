/*
 * Calls onReopen each time the lifecycle starts again after a stop. The first start after creation
 * does not call it.
 */
package ru.galnelio.osnova.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ReopenScreenObserver(private val onReopen: () -> Unit) : DefaultLifecycleObserver {
    private var wasStopped = false

    override fun onStart(owner: LifecycleOwner) {
        if (wasStopped) {
            // The flag is cleared before the callback, so each stop-start pair fires onReopen
            // once.
            wasStopped = false
            onReopen()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        wasStopped = true
    }
}
