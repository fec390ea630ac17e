package ru.galnelio.domain_statistics

import ru.galnelio.core_model.statistics.BlogStatisticsModel
import ru.galnelio.core_model.statistics.PostStatisticsModel

/**
 * Statistics of a blog and of a post, loaded from the server.
 */
interface StatisticsRepository {
    suspend fun getBlogStatistics(subsitesId: String): Result<BlogStatisticsModel>

    suspend fun getPostStatistics(entryId: Long): Result<PostStatisticsModel>
}
