/*
 * Per-post counters that may each be null when absent, alongside a non-null total.
 */
package ru.galnelio.core_model.statistics

data class PostCounters(
	val comments: Int?,
	val favorites: Int?,
	val reposts: Int?,
	val views: Int?,
	val hits: Int?,
	val reads: Int?,
	val online: Int?,
	val timespent: Int?,
	val shares: Int?,
	val reactions: Int?,

	val total: Int
)
