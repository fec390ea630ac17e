/*
 * Feed kinds, each paired with its lowercase string form.
 */
package ru.galnelio.osnova.sdk.enums

enum class FeedType(val type: String) {
  POPULAR("popular"),
  NEW("new"),
  MY("my")
}
