/*
 * Holds metrics for the period from startDate to endDate, as Long values.
 */
package ru.galnelio.core_model.statistics

data class StatisticsModel(
    val startDate: Long,
    val endDate: Long,
    val metrics: List<MetricModel>
)
