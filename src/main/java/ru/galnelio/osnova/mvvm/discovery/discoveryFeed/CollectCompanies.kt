/*
 * Re-emits the company results for a search query into an existing flow collector, requesting them
 * through ObserveCompaniesUseCase with a fixed first parameter of 5.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCase

/**
 * emitAll suspends until the use case's flow completes and forwards each Result into the receiving
 * collector in order.
 */
internal suspend fun FlowCollector<Result<ObserveCompaniesUseCase.CompaniesData>>.collectCompanies(
    query: String,
    useCase: ObserveCompaniesUseCase
) = useCase
    .executeFlow(ObserveCompaniesUseCase.Params(5, query))
    .let { emitAll(it) }
