package ru.galnelio.osnova.paging.model

/**
 * Moves one page forward and replaces the cursor with the new one, which may be null.
 */
fun CursorPositionPagingKey.nextPage(newCursor: String?) = copy(
  page = page + 1,
  cursor = newCursor,
  sorting = sorting
)

/**
 * Moves one page back and keeps the current cursor.
 */
fun CursorPositionPagingKey.previousPage() = copy(
  page = page - 1,
  cursor = cursor
)
