/*
 * Launches network-state and subsite collection as separate coroutines, so neither suspending
 * collection holds up the other.
 */
package ru.galnelio.osnova.mvvm.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public fun SubsiteEntriesModel.setupObservers(scope: CoroutineScope) {
    scope.launch { collectNetworkState() }
    scope.launch { collectSubsite() }
}
