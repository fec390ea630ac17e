package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.flow.FlowCollector

class PositiveCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val it = value
        // Only positive values pass. Zero and negatives are dropped.
        if (it > 0) {
            collector.emit(it)
        }
    }
}
