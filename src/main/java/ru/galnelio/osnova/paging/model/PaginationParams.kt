/*
 * Holds the last sorting value and last id, both null by default.
 */
package ru.galnelio.osnova.paging.model

data class PaginationParams(
    val lastSortingValue: String? = null,
    val lastId: Long? = null
)
