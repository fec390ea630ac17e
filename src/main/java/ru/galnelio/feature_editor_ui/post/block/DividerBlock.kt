/*
 * Describes a post divider block: shared hidden and anchor flags, a random UUID id, one style.
 */
package ru.galnelio.feature_editor_ui.post.block

import java.util.UUID

data class DividerBlock(
  override val isHidden: Boolean = false,
  override val anchor: String = "",
  override val id: String = UUID.randomUUID().toString(),
  val type: Type = Type.DEFAULT
) : CommonBlock(isHidden, anchor) {
  enum class Type {
    DEFAULT
  }
}
