/*
 * Adapts an upstream count flow so that each collect subscribes through a new
 * NewEntriesCountCollector, so every upstream value is rewritten before it reaches the caller's
 * collector.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calculate "new entries" counter.
 */
internal class NewEntriesCountFlow(
    private val upstream: Flow<Int>,
    private val model: HomeChildModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(NewEntriesCountCollector(
            nextCollector = collector,
            model = model
        ))
    }
}
