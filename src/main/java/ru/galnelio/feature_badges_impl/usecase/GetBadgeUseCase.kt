/*
 * Use case that loads one badge by id from the repository on the given dispatcher, turning a
 * missing badge into an error.
 */
package ru.galnelio.feature_badges_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.feature_badges_impl.exception.BadgeException
import ru.galnelio.feature_badges_impl.repository.BadgeRepository
import ru.galnelio.osnova.usecase.UseCase

class GetBadgeUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: BadgeRepository
) : UseCase<GetBadgeUseCase.Params, BadgeModel>(dispatcher) {
    override suspend fun execute(params: Params): BadgeModel {
        // A null result from the repository becomes a BadgeException.GetBadge, so callers never
        // receive null.
        return repository.getBadge(params.badgeId) ?: throw BadgeException.GetBadge(
            "Badge with ID ${params.badgeId} not found in local storage"
        )
    }

    data class Params(val badgeId: String)
}
