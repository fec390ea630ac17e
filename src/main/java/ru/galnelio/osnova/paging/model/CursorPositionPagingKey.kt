/*
 * Paging key with a page index and current and previous cursors; defaults are 0 and null.
 */
package ru.galnelio.osnova.paging.model

data class CursorPositionPagingKey(
    val page: Int = 0,
    val currentCursor: String? = null,
    val prevCursor: String? = null
)
