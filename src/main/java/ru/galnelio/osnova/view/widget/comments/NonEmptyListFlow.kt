package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether each list from the upstream flow is non-empty.
 */
class NonEmptyListFlow(private val upstream: Flow<List<*>>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    return upstream.collect(object : FlowCollector<List<*>> {
      // Emits one value per upstream list, in order; an empty list emits false.
      override suspend fun emit(value: List<*>) = collector.emit(value.isNotEmpty())
    })
  }
}
