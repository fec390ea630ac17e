package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the observer coroutines while the view lifecycle is at least RESUMED.
internal suspend fun EntryFragment.repeatObserversWhileResumed(
    collectorFragment: EntryFragment
) = viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    // Each time the view resumes the block restarts, and its child coroutines are cancelled when
    // it drops below RESUMED.
    launchObservers(collectorFragment)
}
