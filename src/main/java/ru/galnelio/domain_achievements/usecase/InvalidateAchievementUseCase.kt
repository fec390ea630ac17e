/*
 * Invalidates achievement data in the repository and picks the scope from the parameter: one
 * user's list when an id is given, otherwise the whole list.
 */
package ru.galnelio.domain_achievements.usecase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class InvalidateAchievementUseCase @Inject constructor(
    ioCoroutineDispatcher: CoroutineDispatcher,
    private val achievementsRepository: AchievementsRepository
) : UseCaseV2<InvalidateAchievementUseCase.Param, Unit>(ioCoroutineDispatcher) {
    override suspend fun execute(param: Param): Result<Unit> {
        val userId = param.userId
        // Without a user id the whole achievement list is invalidated
        return if (userId == null) {
            achievementsRepository.invalidateAchievementList()
        } else {
            // A non-null id such as 42 arrives here smart-cast to Long, so only user 42's list is
            // invalidated.
            achievementsRepository.invalidateUserAchievementList(userId)
        }
    }

    /**
     * The id is nullable because null is what selects the full-list invalidation.
     */
    data class Param(
        val userId: Long?
    )
}
