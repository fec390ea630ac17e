/*
 * Fetches blog and post statistics from the API's methodsV2 endpoints and wraps each outcome in a
 * Result, so network errors become failure values instead of thrown exceptions.
 */
package ru.galnelio.osnova.datasource.statistics

import javax.inject.Inject

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.statistics.PostStatisticsDto
import ru.galnelio.osnova.sdk.model.statistics.StatisticsDto

class StatisticsRemoteDataSourceImpl @Inject constructor(
    private val api: API
) : StatisticsRemoteDataSource {
    override suspend fun loadBlogStatistics(
        blogName: String
    ): Result<StatisticsDto> = runCatching {
        val response = api.methodsV2.getBlogStatistics(blogName)
        // A null result makes requireNotNull throw IllegalArgumentException, which runCatching
        // turns into a failure.
        requireNotNull(response.result)
    }

    override suspend fun loadPostStatistics(
        id: Long
    ): Result<PostStatisticsDto> = runCatching {
        val response = api.methodsV2.getPostStatistics(id)
        requireNotNull(response.result)
    }
}
