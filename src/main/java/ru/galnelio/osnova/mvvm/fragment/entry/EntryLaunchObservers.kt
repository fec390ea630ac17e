/*
 * Launches three fragment observer blocks as concurrent child coroutines, then returns at once;
 * cancelling the scope stops all three.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchObservers(fragment: EntryFragment) {
    launch { fragment.observers6Block1() }
    launch { fragment.observers6Block2() }
    launch { fragment.observers6Block3() }
}
