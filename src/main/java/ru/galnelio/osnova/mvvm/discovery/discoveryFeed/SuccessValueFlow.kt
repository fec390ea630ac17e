/*
 * Exposes a flow of Either-wrapped discovery-feed results as a flow of plain results, unwrapping
 * each item through SuccessValueCollector.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.usecase.discoveryFeed.ObserveDiscoveryFeedUseCase

class SuccessValueFlow(
    private val source: Flow<Either<ObserveDiscoveryFeedUseCase.Result>>
) : Flow<ObserveDiscoveryFeedUseCase.Result> {

    /**
     * Each collect wraps the given collector anew; an Either without a success value makes this
     * call throw instead of skipping the item.
     */
    override suspend fun collect(collector: FlowCollector<ObserveDiscoveryFeedUseCase.Result>) =
        source.collect(SuccessValueCollector(collector))
}
