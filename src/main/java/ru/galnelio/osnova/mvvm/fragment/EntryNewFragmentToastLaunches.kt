/*
 * Launches toast and file-list collection in separate coroutines because each collect suspends and
 * would otherwise hold up the other.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchToastAndFileCollectors(fragment: EntryNewFragment) {
    launch {
        collectToasts(fragment)
    }
    launch {
        collectFileLists(fragment)
    }
}
