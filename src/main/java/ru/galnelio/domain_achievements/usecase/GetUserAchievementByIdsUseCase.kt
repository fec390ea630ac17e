/*
 * Fetches the user achievements for the given ids by passing the id list to the achievements
 * repository and returning its Result unchanged.
 */
package ru.galnelio.domain_achievements.usecase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.core_model.achievements.UserAchievement
import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.osnova.usecase.UseCaseV2

/**
 * The dispatcher is not stored here; it is only handed to the UseCaseV2 base class.
 */
class GetUserAchievementByIdsUseCase @Inject constructor(
    ioCoroutineDispatcher: CoroutineDispatcher,
    private val achievementsRepository: AchievementsRepository
) : UseCaseV2<GetUserAchievementByIdsUseCase.Param, List<UserAchievement>>(ioCoroutineDispatcher) {
    override suspend fun execute(param: Param): Result<List<UserAchievement>> {
        return achievementsRepository.getUserAchievements(param.achievementsIds)
    }

    /**
     * Wraps the ids as the single parameter object that UseCaseV2 expects.
     */
    data class Param(
        val achievementsIds: List<Long>
    )
}
