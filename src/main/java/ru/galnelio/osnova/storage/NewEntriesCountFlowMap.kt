/*
 * Turns a flow of integer lists into a flow of counts by wrapping each downstream collector in
 * NewEntriesCountFlowMapCollector.
 */
package ru.galnelio.osnova.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewEntriesCountFlowMap(private val upstream: Flow<List<Int>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(
        NewEntriesCountFlowMapCollector(collector)
    )
}
