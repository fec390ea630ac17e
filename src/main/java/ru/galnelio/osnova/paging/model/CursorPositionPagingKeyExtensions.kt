package ru.galnelio.osnova.paging.model

/**
 * Moves one page forward and replaces the cursor with the new one, which may be null; the old
 * cursor is kept as prevCursor.
 */
fun CursorPositionPagingKey.nextPage(newCursor: String?) = copy(
  page = page + 1,
  currentCursor = newCursor,
  prevCursor = currentCursor
)

/**
 * Moves one page back, to the cursor that page was loaded with.
 */
fun CursorPositionPagingKey.previousPage() = copy(
  page = page - 1,
  currentCursor = prevCursor
)
