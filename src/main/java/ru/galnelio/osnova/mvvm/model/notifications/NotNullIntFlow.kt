/*
 * Exposes a nullable-Int flow as an Int flow: each collect runs the upstream through
 * NotNullIntCollector, which drops nulls.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullIntFlow(private val upstream: Flow<Int?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(NotNullIntCollector(collector))
    }
}
