/*
 * Companies update that performs no work and returns a successful Result every time it runs.
 */
package ru.galnelio.osnova.usecase.company

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class UpdateCompaniesUseCaseImpl @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher
) : UpdateCompaniesUseCase(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): Result<Unit> = Result.success(Unit)
}
