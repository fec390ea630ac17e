/*
 * Runs query observation and history collection as sibling coroutines, so neither blocks the
 * other, and cancelling the returned job stops both.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal fun setupObservers(scope: CoroutineScope, viewModel: DiscoverySearchViewModel) = scope.launch {
    launch {
        viewModel.observeSearchQuery()
    }
    launch {
        viewModel.observeSearchHistory().collect()
    }
}
