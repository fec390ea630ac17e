/*
 * Adapts a flow of Result-wrapped companies data into a plain CompaniesData flow by sending each
 * upstream emission through a CompaniesCollector.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCase

class CompaniesFlow(
    private val source: Flow<Result<ObserveCompaniesUseCase.CompaniesData>>
) : Flow<ObserveCompaniesUseCase.CompaniesData> {

    /**
     * Each collect call collects source again with a new CompaniesCollector, so failures reach the
     * caller as empty data.
     */
    override suspend fun collect(collector: FlowCollector<ObserveCompaniesUseCase.CompaniesData>) =
        source.collect(CompaniesCollector(collector))
}
