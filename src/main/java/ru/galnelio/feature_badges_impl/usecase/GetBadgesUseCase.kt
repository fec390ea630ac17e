/*
 * Use case that returns the repository's badges of one type, running on the given dispatcher.
 */
package ru.galnelio.feature_badges_impl.usecase

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.feature_badges_impl.repository.BadgeRepository
import ru.galnelio.osnova.usecase.UseCase

class GetBadgesUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: BadgeRepository
) : UseCase<GetBadgesUseCase.Params, List<BadgeModel>>(dispatcher) {
    override suspend fun execute(params: Params): List<BadgeModel> {
        return repository.getBadgesByType(params.type)
    }

    /**
     * With the default, Params() asks for PLUS badges.
     */
    data class Params(val type: BadgeModel.Type = BadgeModel.Type.PLUS)
}
