/*
 * Restarts the started-state observers each time the view lifecycle reaches STARTED, and cancels
 * them when it drops below, for example on stop.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun EntryFragment.observeWhileStarted() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeStartedEntry(this@observeWhileStarted)
    }
}
