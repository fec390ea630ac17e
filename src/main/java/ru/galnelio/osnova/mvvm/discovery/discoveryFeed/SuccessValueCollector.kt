/*
 * Strips the Either wrapper from discovery-feed results and passes each success value to the
 * downstream collector.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.getSuccessValue
import ru.galnelio.osnova.usecase.discoveryFeed.ObserveDiscoveryFeedUseCase

/**
 * The cast throws when getSuccessValue gives anything but a Result, and that exception propagates
 * out of emit to whoever collects SuccessValueFlow.
 */
class SuccessValueCollector(
    private val downstream: FlowCollector<ObserveDiscoveryFeedUseCase.Result>
) : FlowCollector<Either<ObserveDiscoveryFeedUseCase.Result>> {
    // Only successful values are expected here; a missing one fails fast.
    override suspend fun emit(value: Either<ObserveDiscoveryFeedUseCase.Result>) =
        downstream.emit(value.getSuccessValue() as ObserveDiscoveryFeedUseCase.Result)
}
