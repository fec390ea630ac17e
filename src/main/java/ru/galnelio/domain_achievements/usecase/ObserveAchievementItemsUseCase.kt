/*
 * Turns the repository's achievement streams into streams of AchievementItem lists, picking a
 * per-user source when a userId is supplied and the general list otherwise. The Result wrapping
 * each emission is mapped inside, so a failure passes through unchanged and only successful lists
 * are converted.
 */
package ru.galnelio.domain_achievements.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.galnelio.domain_achievements.AchievementsRepository
import ru.galnelio.domain_achievements.model.AchievementItem
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.osnova.usecase.FlowUseCaseV2

class ObserveAchievementItemsUseCase @Inject constructor(
    ioCoroutineDispatcher: CoroutineDispatcher,
    private val achievementsRepository: AchievementsRepository
) : FlowUseCaseV2<ObserveAchievementItemsUseCase.Param, List<AchievementItem>>(ioCoroutineDispatcher) {

    override fun execute(parameters: Param): Flow<Result<List<AchievementItem>>> {
        // The userId decides the source: Param(42) observes user 42's achievements, while
        // Param(null) falls through to the run branch and the general list.
        return parameters.userId?.let { userId ->
            achievementsRepository.observeUserAchievementList(userId).map { result ->
                result.map { list ->
                    list.map {
                        // User entries get no code and keep their count. Their id is the user
                        // achievement's id, so it is not comparable with the localId used for general
                        // items.
                        AchievementItem(
                            id = it.id,
                            code = null,
                            previewUuid = it.previewUuid,
                            title = it.title,
                            count = it.count,
                            type = AchievementType.User
                        )
                    }
                }
            }
        } ?: run {
            achievementsRepository.observeAchievementList().map { result ->
                result.map { list ->
                    list.map {
                        // General entries take their id from localId and keep their code, but
                        // count is always null, which together with type General tells them apart
                        // from user entries.
                        AchievementItem(
                            id = it.localId,
                            code = it.code,
                            previewUuid = it.previewUuid,
                            title = it.title,
                            count = null,
                            type = AchievementType.General
                        )
                    }
                }
            }
        }
    }

    /**
     * Passing a null userId is how callers ask for the general list rather than one user's
     * achievements.
     */
    data class Param(val userId: Long?)
}
