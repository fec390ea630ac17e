/*
 * Comment sort orders, each paired with its lowercase string form.
 */
package ru.galnelio.osnova.sdk.enums

enum class CommentsSorting(val sorting: String) {
  HOTNESS("hotness"),
  DATE("date"),
  POPULAR("popular")
}
