/*
 * Cold flow that trims every source string through SearchQueryMapCollector. Each collect starts a
 * new collection of source.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryMapFlow(
    private val source: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SearchQueryMapCollector(collector))
    }
}
