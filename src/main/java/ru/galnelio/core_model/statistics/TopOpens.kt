/*
 * One top-opened item: id, optional title, date as a Long, and open count.
 */
package ru.galnelio.core_model.statistics

data class TopOpens(
	val id: Long,
	val title: String?,
	val date: Long,
	val opens: Int
)
