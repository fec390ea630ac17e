/*
 * Refreshes reaction assets on the IO dispatcher through the concrete repository's invalidation
 * call; it takes and returns nothing.
 */
package ru.galnelio.domain_reaction.usecase

import kotlinx.coroutines.Dispatchers

import ru.galnelio.data_reaction.ReactionRepositoryImpl
import ru.galnelio.domain_reaction.ReactionRepository
import ru.galnelio.osnova.usecase.UseCase

class UpdateReactionsUseCase(
    private val repository: ReactionRepository
) : UseCase<Unit, Unit>(Dispatchers.IO) {
    /**
     * The cast throws ClassCastException if the injected ReactionRepository is any other
     * implementation.
     */
    override suspend fun execute(param: Unit) {
        (repository as ReactionRepositoryImpl).invalidateAndGetAssets()
    }
}
