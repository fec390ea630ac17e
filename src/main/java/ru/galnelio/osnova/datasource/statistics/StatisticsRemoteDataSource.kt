/*
 * Loads statistics remotely for a blog, looked up by name, and for one post, looked up by id, both
 * wrapped in Result.
 */
package ru.galnelio.osnova.datasource.statistics

import ru.galnelio.osnova.sdk.model.statistics.PostStatisticsDto
import ru.galnelio.osnova.sdk.model.statistics.StatisticsDto

interface StatisticsRemoteDataSource {
    suspend fun loadBlogStatistics(blogName: String): Result<StatisticsDto>

    suspend fun loadPostStatistics(id: Long): Result<PostStatisticsDto>
}
