package ru.galnelio.osnova.paging.model

/**
 * Moves one page forward and replaces sortingValue with the given value, which may be null.
 */
fun PositionPagingKey.nextPage(newSortingValue: Double?) = copy(
  page = page + 1,
  sortingValue = newSortingValue,
  sorting = sorting
)

fun PositionPagingKey.previousPage() = copy(
  page = page - 1,
  sortingValue = sortingValue
)
