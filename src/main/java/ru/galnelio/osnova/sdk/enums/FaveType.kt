package ru.galnelio.osnova.sdk.enums

/**
 * Whether the entry, comment or subsite are in favorites
 */
enum class FaveType {
  /**
   * NONE is for items that are not in favorites.
   */
  NONE,
  ENTRY,
  COMMENT,
  SUBSITE
}
