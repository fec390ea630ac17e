/*
 * Adapts a flow of stored achievement lists into a flow of domain results. Collecting it collects
 * the source, and each upstream list yields exactly one Result built by the repository's model
 * mapper.
 */
package ru.galnelio.data_achievements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_model.achievements.Achievement
import ru.galnelio.osnova.db.entities.achievements.AchievementDb

// Maps each emitted list of DB entities to domain models, wrapping mapping failures in Result.
internal class AchievementListFlow(
    private val source: Flow<List<AchievementDb>>,
    private val repository: AchievementsRepositoryImpl
) : Flow<Result<List<Achievement>>> {

    override suspend fun collect(
        collector: FlowCollector<Result<List<Achievement>>>
    ) {
        source.collect(Collector(collector, repository))
    }

    private class Collector(
        private val collector: FlowCollector<Result<List<Achievement>>>,
        private val repository: AchievementsRepositoryImpl
    ) : FlowCollector<List<AchievementDb>> {

        override suspend fun emit(value: List<AchievementDb>) {
            val result = runCatching {
                repository.achievementModelMapper.convertAll(value)
            }
            // Emission happens outside runCatching, so an exception thrown by the downstream
            // collector is not wrapped and still propagates out of collect.
            collector.emit(result)
        }
    }
}
