package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryFilterFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    /**
     * Cold flow: each collect subscribes upstream anew through a MinLengthFilter wrapper.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MinLengthFilter(collector))
    }
}
