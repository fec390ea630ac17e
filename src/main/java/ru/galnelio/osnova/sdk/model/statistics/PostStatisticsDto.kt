/*
 * Serializable post statistics: the counters are required, and the metrics default to null when
 * absent.
 */
package ru.galnelio.osnova.sdk.model.statistics

import kotlinx.serialization.Serializable

@Serializable
data class PostStatisticsDto(
    val counters: PostCountersDto,
    val metrics: PostMetricsDto? = null
)
