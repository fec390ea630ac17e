/*
 * Starts the two URL collectors as separate child coroutines, so one suspended collect never
 * blocks the other.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchOpenUrlCollectors(fragment: EntryNewFragment) {
    launch {
        collectOpenUrls(fragment)
    }
    launch {
        collectUrls2(fragment)
    }
}
