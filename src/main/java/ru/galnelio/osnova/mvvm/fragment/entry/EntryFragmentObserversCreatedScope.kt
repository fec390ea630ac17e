/*
 * Launches each of the seven created-state observer parts as its own child coroutine of the given
 * scope, so they run concurrently and are cancelled together with it.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.observeCreatedEntry(fragment: EntryFragment) {
    launch { fragment.setupObserversPart4_1() }
    launch { fragment.setupObserversPart4_2() }
    launch { fragment.setupObserversPart4_3() }
    launch { fragment.setupObserversPart4_4() }
    launch { fragment.setupObserversPart4_5() }
    launch { fragment.setupObserversPart4_6() }
    launch { fragment.setupObserversPart4_7() }
}
