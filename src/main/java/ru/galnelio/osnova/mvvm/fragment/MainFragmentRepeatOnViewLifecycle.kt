/*
 * Starts the observers each time the view reaches STARTED; stopping cancels them.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MainFragment.observeWhenStarted() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchObservers(this)
    }
}
