/*
 * Wraps an Int collector and passes on each non-null value it receives, so nulls never reach it.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import kotlinx.coroutines.flow.FlowCollector

class NotNullIntCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        value?.let {
            downstream.emit(it)
        }
    }
}
