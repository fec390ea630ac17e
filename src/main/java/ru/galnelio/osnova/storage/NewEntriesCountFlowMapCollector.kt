/*
 * Forwards only the first element of each emitted list downstream, or 0 when the list is empty.
 */
package ru.galnelio.osnova.storage

import kotlinx.coroutines.flow.FlowCollector

class NewEntriesCountFlowMapCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        collector.emit(value.firstOrNull() ?: 0)
    }
}
