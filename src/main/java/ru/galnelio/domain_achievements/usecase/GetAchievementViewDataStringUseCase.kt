/*
 * Fetches an achievement's view data as a raw string. The general or user repository call is
 * chosen by Param's type, and the repository's Result is returned as it is, failures included. The
 * injected dispatcher goes to UseCaseV2.
 */
package ru.galnelio.domain_achievements.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.osnova.usecase.UseCaseV2

class GetAchievementViewDataStringUseCase @Inject constructor(
    ioCoroutineDispatcher: CoroutineDispatcher,
    private val repository: AchievementsRepository
) : UseCaseV2<GetAchievementViewDataStringUseCase.Param, String>(ioCoroutineDispatcher) {

    data class Param(
        val id: Long,
        val type: AchievementType
    )

    override suspend fun execute(param: Param): Result<String> {
        /**
         * The same id is passed to either call, so its meaning depends on the type given with it.
         */
        return when (param.type) {
            AchievementType.General -> repository.run {
                getAchievementViewDataString(param.id)
            }
            AchievementType.User -> repository.run {
                getUserAchievementViewDataString(param.id)
            }
        }
    }

}
