/*
 * Restarts the URL collectors each time the view lifecycle reaches the given state and cancels
 * them when it drops below. The call suspends until that lifecycle is destroyed.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.repeatOpenUrls(state: Lifecycle.State, fragment: EntryNewFragment) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        launchOpenUrlCollectors(fragment)
    }
}
