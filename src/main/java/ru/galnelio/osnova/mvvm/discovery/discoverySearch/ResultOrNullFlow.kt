/*
 * Turns a flow of Result-wrapped search models into a flow of nullable models, so a failed Result
 * reaches collectors as null. Each collect starts a new collection of source.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.usecase.discoverySearch.ObserveDiscoverySearchUseCase

internal class ResultOrNullFlow(
    private val source: Flow<Result<ObserveDiscoverySearchUseCase.SearchResultModel>>
) : Flow<ObserveDiscoverySearchUseCase.SearchResultModel?> {
    override suspend fun collect(collector: FlowCollector<ObserveDiscoverySearchUseCase.SearchResultModel?>) {
        source.collect(ResultOrNullCollector(collector))
    }
}
