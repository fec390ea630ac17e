/*
 * Loads one achievement's details through the repository and reshapes them into
 * AchievementDetailedItem. The injected dispatcher is handed to UseCaseV2. Param's type decides
 * which repository call is made. Result.map transforms only a success, so a repository failure is
 * returned unchanged.
 */
package ru.galnelio.domain_achievements.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.domain_achievements.model.AchievementDetailedItem
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.osnova.usecase.UseCaseV2

class GetAchievementUseCase @Inject constructor(
    ioCoroutineDispatcher: CoroutineDispatcher,
    private val repository: AchievementsRepository
) : UseCaseV2<GetAchievementUseCase.Param, AchievementDetailedItem>(ioCoroutineDispatcher) {

    data class Param(
        val id: Long,
        val type: AchievementType
    )

    override suspend fun execute(param: Param): Result<AchievementDetailedItem> {
        /**
         * This when is an expression without else, so it must cover every AchievementType. Adding
         * a type stops compilation until a branch is added here.
         */
        return when (param.type) {
            AchievementType.General -> repository.run {
                // General achievements use localId as their id and keep their code. They have no
                // owner, so userId is null.
                getAchievement(param.id).map { res ->
                    AchievementDetailedItem(
                        res.localId,
                        res.code,
                        null,
                        res.previewUuid,
                        res.title,
                        res.description,
                        res.formats.glb,
                        AchievementType.General
                    )
                }
            }
            AchievementType.User -> repository.run {
                // User achievements take the record's own id and its owner's userId, but their
                // code is always null.
                getUserAchievement(param.id).map { res ->
                    AchievementDetailedItem(
                        res.id,
                        null,
                        res.userId,
                        res.previewUuid,
                        res.title,
                        res.description,
                        res.formats.glb,
                        AchievementType.User
                    )
                }
            }
        }
    }

}
