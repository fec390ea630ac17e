package ru.galnelio.osnova.usecase.company

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.usecase.UseCaseV2

/**
 * Refreshes the cached companies.
 */
abstract class UpdateCompaniesUseCase(
    dispatcher: CoroutineDispatcher
) : UseCaseV2<Unit, Unit>(dispatcher)
