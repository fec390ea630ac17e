/*
 * Unwraps each Result from an upstream companies flow before passing it on, so the downstream
 * collector only receives CompaniesData and never sees the stored failure.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCase

/**
 * CompaniesFlow creates one of these per collection, around the caller's collector.
 */
class CompaniesCollector(
    private val downstream: FlowCollector<ObserveCompaniesUseCase.CompaniesData>
) : FlowCollector<Result<ObserveCompaniesUseCase.CompaniesData>> {
    // A failed result is replaced by empty companies data.
    override suspend fun emit(value: Result<ObserveCompaniesUseCase.CompaniesData>) =
        downstream.emit(value.getOrElse { ObserveCompaniesUseCase.CompaniesData() })
}
