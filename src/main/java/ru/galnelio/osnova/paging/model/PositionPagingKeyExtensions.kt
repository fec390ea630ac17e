package ru.galnelio.osnova.paging.model

/**
 * Moves one page forward and replaces the sorting value with the given one, which may be null;
 * the old value is kept as prevSortingValue.
 */
fun PositionPagingKey.nextPage(newSortingValue: Double?) = copy(
  page = page + 1,
  currentSortingValue = newSortingValue,
  prevSortingValue = currentSortingValue
)

fun PositionPagingKey.previousPage() = copy(
  page = page - 1,
  currentSortingValue = prevSortingValue
)
