/*
 * Paging key with a page index and current and previous numeric sorting values; defaults are 0 and
 * null.
 */
package ru.galnelio.osnova.paging.model

data class PositionPagingKey(
    val page: Int = 0,
    val currentSortingValue: Double? = null,
    val prevSortingValue: Double? = null
)
