/*
 * Casts each received value to List<Block>, runs the use case check on it, and forwards the
 * Boolean result downstream.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_editor_ui.usecase.CheckPostSavingAvailabilityUseCase

class PostSavingAvailabilityCollector<T>(private val collector: FlowCollector<Boolean>, private val useCase: CheckPostSavingAvailabilityUseCase): FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(useCase.check(value as List<Block>))
}
