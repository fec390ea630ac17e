/*
 * Immutable metric record: title, nullable total, delta, optional graph points and top-opened
 * entries.
 */
package ru.galnelio.core_model.statistics

data class MetricModel(
	val type: String,
	val title: String,
	val total: Int?,
	val delta: Int,
	val graphValues: List<GraphValueModel>?,
	val topOpens: List<TopOpens>?
)
