/*
 * Each collection routes the upstream Int values through PositiveCountCollector, so downstream
 * sees only counts above zero.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveCountFlow(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(PositiveCountCollector(collector))
    }
}
