/*
 * Asks the repository how many achievements a user has, handing the injected dispatcher to
 * UseCaseV2.
 */
package ru.galnelio.domain_achievements.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class GetAchievementsCountUseCase @Inject constructor(
    ioCoroutineDispatcher: CoroutineDispatcher,
    private val repository: AchievementsRepository
) : UseCaseV2<GetAchievementsCountUseCase.Param, Int?>(ioCoroutineDispatcher) {

    /**
     * A null userId means no repository call is made.
     */
    data class Param(
        val userId: Long?
    )

    override suspend fun execute(param: Param): Result<Int?> {
        // Without a user there is nothing to count: succeed with null
        return param.userId?.let { userId ->
            repository.run {
                // The elvis below applies only when userId is null, because a Result object
                // returned here is never null. A repository failure passes through unchanged.
                getUserAchievementsCount(userId)
            }
        } ?: Result.success(null)
    }

}
