/*
 * Holds list item strings with an OL or UL type; type and items have no defaults.
 */
package ru.galnelio.feature_editor_ui.post.block

import java.util.UUID

data class ListBlock(
  override val isHidden: Boolean = false,
  override val anchor: String = "",
  override val id: String = UUID.randomUUID().toString(),
  val type: Type,
  val items: List<String>,
) : CommonBlock(isHidden, anchor) {
  enum class Type {
    OL,
    UL
  }
}
