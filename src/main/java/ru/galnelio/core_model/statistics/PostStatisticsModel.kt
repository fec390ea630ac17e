/*
 * Groups a post's counters with optional hits and views graph series.
 */
package ru.galnelio.core_model.statistics

data class PostStatisticsModel(
	val counters: PostCounters,
	val hitsGraph: List<GraphValueModel>?,
	val viewsGraph: List<GraphValueModel>?
)
