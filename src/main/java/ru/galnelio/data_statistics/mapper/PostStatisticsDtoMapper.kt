/*
 * Converts a post statistics DTO into the domain model. Each zero counter except total becomes
 * null, and each missing or empty graph becomes null.
 */
package ru.galnelio.data_statistics.mapper

import ru.galnelio.core_model.statistics.GraphValueModel
import ru.galnelio.core_model.statistics.PostCounters
import ru.galnelio.core_model.statistics.PostStatisticsModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.sdk.model.statistics.PostStatisticsDto

import javax.inject.Inject

class PostStatisticsDtoMapper @Inject constructor() : Mapper<PostStatisticsDto, PostStatisticsModel> {

  override fun convert(data: PostStatisticsDto) = data.toPostStatisticsModel()

  companion object {

    private fun PostStatisticsDto.toPostStatisticsModel(): PostStatisticsModel {
      // Inside this initializer, counters still names the DTO's property, since the local is not
      // yet declared. For example, comments = 0 becomes null and 5 stays 5, while total is copied
      // even when it is 0.
      val counters = PostCounters(
        comments = counters.comments.zeroToNull(),
        favorites = counters.favorites.zeroToNull(),
        reposts = counters.reposts.zeroToNull(),
        views = counters.views.zeroToNull(),
        hits = counters.hits.zeroToNull(),
        reads = counters.reads.zeroToNull(),
        online = counters.online.zeroToNull(),
        timespent = counters.timespent.zeroToNull(),
        shares = counters.shares.zeroToNull(),
        reactions = counters.reactions.zeroToNull(),
        total = counters.total,
      )

      // Null when metrics or its hits is null, and also when the list is empty.
      val hitsGraph = metrics?.hits?.map { GraphValueModel(it.x, it.y) }
        .takeIf { !it.isNullOrEmpty() }
      // Built from the views series and passed as viewsGraph.
      val opensGraph = metrics?.views?.map { GraphValueModel(it.x, it.y) }
        .takeIf { !it.isNullOrEmpty() }

      return PostStatisticsModel(
        counters = counters,
        hitsGraph = hitsGraph,
        viewsGraph = opensGraph
      )
    }

    private fun Int.zeroToNull() = takeIf { it != 0 }
  }
}
