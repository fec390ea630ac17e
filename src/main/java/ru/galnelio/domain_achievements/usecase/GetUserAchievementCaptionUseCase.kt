/*
 * Looks up the achievement caption for one user by passing the user id to the achievements
 * repository and returning its Result<String> as is.
 */
package ru.galnelio.domain_achievements.usecase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class GetUserAchievementCaptionUseCase @Inject constructor(
    ioCoroutineDispatcher: CoroutineDispatcher,
    private val achievementsRepository: AchievementsRepository
) : UseCaseV2<GetUserAchievementCaptionUseCase.Param, String>(ioCoroutineDispatcher) {
    override suspend fun execute(param: Param): Result<String> {
        // The id is passed on without any check, so any failure comes from the repository.
        return achievementsRepository.getUserAchievementCaption(param.userId)
    }

    data class Param(
        val userId: Long
    )
}
