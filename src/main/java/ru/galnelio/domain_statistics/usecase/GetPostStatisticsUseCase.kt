/*
 * Fetches statistics for a post by its Long id on the IO dispatcher and returns the repository's
 * Result unchanged.
 */
package ru.galnelio.domain_statistics.usecase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import ru.galnelio.core_model.statistics.PostStatisticsModel
import ru.galnelio.data_statistics.StatisticsRepositoryImpl
import ru.galnelio.domain_statistics.StatisticsRepository
import ru.galnelio.osnova.usecase.UseCaseV2

class GetPostStatisticsUseCase @Inject constructor(
    private val repository: StatisticsRepository
) : UseCaseV2<Long, PostStatisticsModel>(Dispatchers.IO) {
    /**
     * Any repository other than StatisticsRepositoryImpl makes this cast throw.
     */
    override suspend fun execute(param: Long) = (repository as StatisticsRepositoryImpl)
        .getPostStatistics(param)
}
