/*
 * For each query it first emits to the events flow, then starts the search in a new coroutine, so
 * collection is not held up.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SearchQueryCollector(private val viewModel: DiscoverySearchViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) = value.let { collectQuery(it) }

    private suspend fun collectQuery(query: String) {
        viewModel.eventsFlowImpl.emit(Unit)
        viewModel.viewModelScope.launch {
            viewModel.initiateNewSearch(query)
        }
    }
}
