/*
 * Pairs one page of items with a nullable cursor string.
 */
package ru.galnelio.osnova.paging.model

import java.util.ArrayList

data class CursorPagingInfo<Value>(
    val items: ArrayList<Value>,
    val cursor: String?
)
