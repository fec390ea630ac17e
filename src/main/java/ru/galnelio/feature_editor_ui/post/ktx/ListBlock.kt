/*
 * Focuses a list block on its last item; an empty item list gives index -1.
 */
package ru.galnelio.feature_editor_ui.post.ktx

import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.focusState.ListFocusBlockState

  fun ListBlock.toFocusState(): ListFocusBlockState {
    return ListFocusBlockState(this.id, this.items.lastIndex)
  }
