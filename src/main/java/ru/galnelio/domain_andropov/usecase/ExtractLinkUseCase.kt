/*
 * Wraps AndropovRepository.extractUrl as a use case that takes a string; the repository's Result
 * is handed back unchanged, and the dispatcher is only passed on to the UseCaseV2 base.
 */
package ru.galnelio.domain_andropov.usecase

import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.domain_andropov.AndropovRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class ExtractLinkUseCase (
    dispatcher: CoroutineDispatcher,
    private val repository: AndropovRepository
) : UseCaseV2<String, AndropovModel>(dispatcher) {
    override suspend fun execute(params: String): Result<AndropovModel> {
        return repository.extractUrl(params)
    }
}
