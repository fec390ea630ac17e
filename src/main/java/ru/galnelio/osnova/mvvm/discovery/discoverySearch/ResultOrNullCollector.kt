/*
 * Unwraps each Result for the downstream collector: a success passes its value, and a failure
 * passes null.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.flow.FlowCollector

internal class ResultOrNullCollector<T>(
    private val downstream: FlowCollector<T?>
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        downstream.emit(value.getOrNull())
    }
}
