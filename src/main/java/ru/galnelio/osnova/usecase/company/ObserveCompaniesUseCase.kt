/*
 * Declares the contract for observing companies as a flow: callers pass a limit and an optional
 * category id and get companies with their categories, both lists defaulting to empty.
 */
package ru.galnelio.osnova.usecase.company

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.db.entities.CompanyCategoryDb
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.usecase.FlowUseCaseV2

abstract class ObserveCompaniesUseCase(
    dispatcher: CoroutineDispatcher
) : FlowUseCaseV2<ObserveCompaniesUseCase.Params, ObserveCompaniesUseCase.CompaniesData>(dispatcher) {
    data class Params(val limit: Int, val categoryId: String?)
    data class CompaniesData(
        val companies: List<SubsitePOJO> = emptyList(),
        val categories: List<CompanyCategoryDb> = emptyList()
    )
}
