/*
 * Adapts a per-user flow of stored achievement lists into a flow of domain results. Collecting it
 * collects the source through a private collector, which emits one Result per upstream list using
 * the repository's user achievement mapper.
 */
package ru.galnelio.data_achievements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_model.achievements.UserAchievement
import ru.galnelio.osnova.db.entities.achievements.UserAchievementDb

// Maps each emitted list of DB entities to domain models, wrapping mapping failures in Result.
internal class UserAchievementListFlow(
    private val source: Flow<List<UserAchievementDb>>,
    private val repository: AchievementsRepositoryImpl
) : Flow<Result<List<UserAchievement>>> {

    override suspend fun collect(
        collector: FlowCollector<Result<List<UserAchievement>>>
    ) {
        source.collect(Collector(collector, repository))
    }

    private class Collector(
        private val collector: FlowCollector<Result<List<UserAchievement>>>,
        private val repository: AchievementsRepositoryImpl
    ) : FlowCollector<List<UserAchievementDb>> {

        override suspend fun emit(value: List<UserAchievementDb>) {
            val result = runCatching {
                // Only the conversion is inside runCatching. A failure here is delivered as a
                // failed element and the source keeps being collected.
                repository.userAchievementModelMapper.convertAll(value)
            }
            collector.emit(result)
        }
    }
}
