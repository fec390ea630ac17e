package ru.galnelio.osnova.usecase.company

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * limit and categoryId are ignored; every Params gives the same output.
 */
class ObserveCompaniesUseCaseImpl @Inject constructor(
    ioDispatcher: CoroutineDispatcher
) : ObserveCompaniesUseCase(ioDispatcher) {
    // Always emits a single successful result with no companies and no categories
    override fun execute(parameters: Params): Flow<Result<CompaniesData>> {
        return flowOf(Result.success(CompaniesData()))
    }
}
