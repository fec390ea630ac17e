/*
 * Restarts toast and file-list collection each time the view lifecycle reaches the given state and
 * cancels it when the lifecycle drops below. The call suspends until destruction.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.repeatToastsAndFiles(state: Lifecycle.State, fragment: EntryNewFragment) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        launchToastAndFileCollectors(fragment)
    }
}
