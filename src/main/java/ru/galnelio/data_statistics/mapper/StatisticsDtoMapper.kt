/*
 * Converts a blog statistics DTO into the domain model, copying the start and end dates and
 * mapping every metric item in order.
 */
package ru.galnelio.data_statistics.mapper

import ru.galnelio.core_model.statistics.BlogStatisticsModel
import ru.galnelio.core_model.statistics.GraphValueModel
import ru.galnelio.core_model.statistics.MetricModel
import ru.galnelio.core_model.statistics.TopOpens
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.statistics.StatisticsDto

import javax.inject.Inject

class StatisticsDtoMapper @Inject constructor() : Mapper<StatisticsDto, BlogStatisticsModel> {

  override fun convert(data: StatisticsDto) = data.toBlogStatisticsModel()

  companion object {
    // Public in the companion, so it can be called without an instance of the mapper.
    fun StatisticsDto.toBlogStatisticsModel(): BlogStatisticsModel {
      // For each item, an empty or missing detailed or topOpens list becomes null. An empty
      // top-open title becomes null, and a null title stays null.
      val items = items.map { data ->
        MetricModel(
          type = data.type,
          title = data.title,
          total = data.total,
          delta = data.delta,
          graphValues = data.detailed
            ?.map { GraphValueModel(it.x, it.y) }
            .takeIf { !it.isNullOrEmpty() },
          topOpens = data.topOpens
            ?.map { TopOpens(it.id, it.title?.takeIf { it.isNotEmpty() }, it.date, it.opens) }
            .takeIf { !it.isNullOrEmpty() }
        )
      }
      return BlogStatisticsModel(
        startDate,
        endDate,
        items
      )
    }
  }
}
