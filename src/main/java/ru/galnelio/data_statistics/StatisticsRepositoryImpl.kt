/*
 * Loads blog and post statistics from the remote data source and converts each successful DTO to a
 * domain model with the matching mapper.
 */
package ru.galnelio.data_statistics

import ru.galnelio.core_model.statistics.BlogStatisticsModel
import ru.galnelio.core_model.statistics.PostStatisticsModel
import ru.galnelio.data_statistics.mapper.PostStatisticsDtoMapper
import ru.galnelio.data_statistics.mapper.StatisticsDtoMapper
import ru.galnelio.domain_statistics.StatisticsRepository
import ru.galnelio.osnova.datasource.statistics.StatisticsRemoteDataSource

import javax.inject.Inject

class StatisticsRepositoryImpl @Inject constructor(
  private val statisticsDtoMapper: StatisticsDtoMapper,
  private val postStatisticsDtoMapper: PostStatisticsDtoMapper,
  private val statisticsRemoteDataSource: StatisticsRemoteDataSource
) : StatisticsRepository {
  /**
   * A failed Result passes through unchanged, because map transforms only a success. An exception
   * thrown inside the mapper escapes instead of becoming a failure.
   */
  override suspend fun getBlogStatistics(subsitesId: String): Result<BlogStatisticsModel> {
    return statisticsRemoteDataSource.loadBlogStatistics(subsitesId)
      .map(statisticsDtoMapper::convert)
  }

  override suspend fun getPostStatistics(entryId: Long): Result<PostStatisticsModel> {
    return statisticsRemoteDataSource.loadPostStatistics(entryId)
      .map(postStatisticsDtoMapper::convert)
  }
}
