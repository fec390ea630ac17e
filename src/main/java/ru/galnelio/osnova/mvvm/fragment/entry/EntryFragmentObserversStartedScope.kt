/*
 * Launches each of the twenty-one started-state observer parts as a separate child coroutine of
 * the given scope, so the parts collect concurrently and one that suspends indefinitely does not
 * block the rest.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.observeStartedEntry(fragment: EntryFragment) {
    // Launch order only fixes when each coroutine starts; it sets no order between the parts'
    // emissions or their handling.
    launch { fragment.setupObserversPart5_1() }
    launch { fragment.setupObserversPart5_2() }
    launch { fragment.setupObserversPart5_3() }
    launch { fragment.setupObserversPart5_4() }
    launch { fragment.setupObserversPart5_5() }
    launch { fragment.setupObserversPart5_6() }
    launch { fragment.setupObserversPart5_7() }
    launch { fragment.setupObserversPart5_8() }
    launch { fragment.setupObserversPart5_9() }
    launch { fragment.setupObserversPart5_10() }
    launch { fragment.setupObserversPart5_11() }
    launch { fragment.setupObserversPart5_12() }
    launch { fragment.setupObserversPart5_13() }
    launch { fragment.setupObserversPart5_14() }
    launch { fragment.setupObserversPart5_15() }
    launch { fragment.setupObserversPart5_16() }
    launch { fragment.setupObserversPart5_17() }
    launch { fragment.setupObserversPart5_18() }
    launch { fragment.setupObserversPart5_19() }
    launch { fragment.setupObserversPart5_20() }
    launch { fragment.setupObserversPart5_21() }
}
