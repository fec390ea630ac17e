/*
 * Computes the top padding for each block in an editor list; every block after the first gets a
 * spacing chosen by its own type and the previous block's type, and the result is memoized against
 * the sequence of block types.
 */
package ru.galnelio.feature_editor_ui.component.editorPaddings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi

@Composable
fun rememberEditorPaddings(list: List<EditorBlockUi>): ImmutableList<PaddingValues> {
  // The joined type indices form the remember key, so padding is recomputed only when block types
  // or their order change, not when block content changes.
  val blockTypeIndices = list.map { block ->
    block.blockTypeIndex()
  }

  // The top padding of each block depends on the block placed before it
  return remember(blockTypeIndices.joinToString()) {
    ImmutableList(
      List(list.size) { index ->
        when (index) {
          // The first block has no predecessor, so it gets empty padding.
          0 -> PaddingValues()
          else -> {
            val previous = list[index - 1]
            // Example: a Typography block after a Divider takes the Divider's typographyTopSpacing
            // of 4dp, after a Title it gets 0, and after a Media block it falls to the default of
            // 20dp.
            val spacing = when (list[index]) {
              is EditorBlockUi.Text.Typography -> previous.typographyTopSpacing()
              is EditorBlockUi.Divider -> previous.dividerTopSpacing()
              else -> previous.defaultTopSpacing()
            }
            PaddingValues(top = spacing.dp)
          }
        }
      }
    )
  }
}

private fun EditorBlockUi.defaultTopSpacing(): Int = when (this) {
  is EditorBlockUi.Text.Title -> 0
  is EditorBlockUi.OriginalPost -> 0
  is EditorBlockUi.Divider -> 12
  else -> 20
}

private fun EditorBlockUi.typographyTopSpacing(): Int = when (this) {
  is EditorBlockUi.Text.Title -> 0
  is EditorBlockUi.OriginalPost -> 0
  is EditorBlockUi.Divider -> 4
  is EditorBlockUi.Text.Header -> 12
  is EditorBlockUi.Text.Typography -> 12
  is EditorBlockUi.List -> 12
  is EditorBlockUi.Quiz -> 12
  else -> 20
}

private fun EditorBlockUi.dividerTopSpacing(): Int = when (this) {
  is EditorBlockUi.Text.Title -> 0
  is EditorBlockUi.OriginalPost -> 0
  is EditorBlockUi.Text.Typography -> 4
  else -> 12
}

/**
 * Each subtype maps to a distinct number, used only to build the remember key above.
 */
private fun EditorBlockUi.blockTypeIndex() = when (this) {
  is EditorBlockUi.Media -> 0
  is EditorBlockUi.Text.Header -> 1
  is EditorBlockUi.Text.Quote -> 2
  is EditorBlockUi.Text.Title -> 3
  is EditorBlockUi.Text.Typography -> 4
  is EditorBlockUi.List -> 5
  is EditorBlockUi.Divider -> 6
  is EditorBlockUi.Unsupported -> 7
  is EditorBlockUi.Audio -> 8
  is EditorBlockUi.Quiz -> 9
  is EditorBlockUi.Button -> 10
  is EditorBlockUi.Person -> 11
  is EditorBlockUi.Telegram -> 12
  is EditorBlockUi.Embed -> 13
  is EditorBlockUi.Code -> 14
  is EditorBlockUi.OriginalPost -> 15
  is EditorBlockUi.Link -> 16
}
