/*
 * Exposes save availability as a Boolean flow: each collect re-collects the source through
 * PostSavingAvailabilityCollector, which checks every emitted block list.
 */
package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_editor_ui.usecase.CheckPostSavingAvailabilityUseCase

class PostSavingAvailabilityFlow(private val flow: Flow<List<Block>>, private val useCase: CheckPostSavingAvailabilityUseCase): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(PostSavingAvailabilityCollector(collector, useCase))
}
