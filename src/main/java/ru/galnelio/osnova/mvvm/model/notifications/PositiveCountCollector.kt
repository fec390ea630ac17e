/*
 * Forwards a count only when it is greater than zero; zero and negative values are dropped.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.flow.FlowCollector

class PositiveCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) {
            collector.emit(value)
        }
    }
}
