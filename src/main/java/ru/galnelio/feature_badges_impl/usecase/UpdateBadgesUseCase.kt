/*
 * Use case that takes no input and asks the repository to invalidate its badge assets and fetch
 * them again, running on the given dispatcher.
 */
package ru.galnelio.feature_badges_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_badges_impl.repository.BadgeRepository
import ru.galnelio.osnova.usecase.UseCase

class UpdateBadgesUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: BadgeRepository
) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(params: Unit) {
        repository.invalidateAndGetAssets()
    }
}
