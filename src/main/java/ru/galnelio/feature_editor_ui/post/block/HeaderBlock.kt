package ru.galnelio.feature_editor_ui.post.block

import java.util.UUID

/**
 * text and type have no defaults; only H2 and H3 exist.
 */
data class HeaderBlock(
  val text: String,
  val type: Type,
  override val isHidden: Boolean = false,
  override val anchor: String = "",
  override val id: String = UUID.randomUUID().toString()
) : CommonBlock(isHidden, anchor) {
  enum class Type {
    H2,
    H3
  }
}
