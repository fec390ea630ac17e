/*
 * Restarts the created-state observers each time the view lifecycle reaches CREATED, and cancels
 * them when it drops below.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun EntryFragment.observeWhileCreated() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        observeCreatedEntry(this@observeWhileCreated)
    }
}
