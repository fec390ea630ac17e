/*
 * Turns a flow of nullable Int ids into nullable Longs, converting each value as it is collected
 * and passing nulls through.
 */
package ru.galnelio.osnova.di.impl.myAccount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LongUserIdFlow(private val upstream: Flow<Int?>) : Flow<Long?> {
  override suspend fun collect(collector: FlowCollector<Long?>) {
    upstream.collect {
      collector.emit(it?.toLong())
    }
  }
}
