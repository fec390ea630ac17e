/*
 * Serializable list of metric items bounded by a start and end date, all three required.
 */
package ru.galnelio.osnova.sdk.model.statistics

import kotlinx.serialization.Serializable

@Serializable
data class StatisticsDto(
    val startDate: Long,
    val endDate: Long,
    val items: List<MetricDto>
)
