/*
 * Handles a forced removal inside a list block, using the focused item index taken from the
 * editor's focus state. On the first item it moves focus to the previous block and drops that item
 * only when it is empty. The whole block is removed only when it had just that one empty item. On
 * any later item it appends that item's text to the previous item, removes it and moves focus up
 * one index.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.focusState.ListFocusBlockState

import timber.log.Timber

internal class ListForceRemoveCallback(private val receiver: EditorViewModel) :
    Function1<String, Unit> {
  override fun invoke(id: String) {
    val delegate = receiver.blocksUiProviderDelegate
    // The callback does nothing unless a list item holds the focus.
    val state = delegate.editor().focusState.value as? ListFocusBlockState
    if (state != null) {
      val block = try {
        // A failed lookup or cast is logged and becomes null, so the callback ends without
        // changes.
        delegate.editor().blocks.getBlock(id) as ListBlock
      } catch (e: Throwable) {
        Timber.tag(Editor::class.simpleName ?: "")
        Timber.e(e)
        null
      }
      if (block != null) {
        val items = block.items
        val index = state.index
        if (index == 0) {
          val hasMore = items.size > 1
          val firstEmpty = items.first().isEmpty()
          if (hasMore) {
            val list = items.toMutableList()
            if (firstEmpty) {
              list.removeAt(0)
            }
            val newBlock = block.copy(items = list)
            // With items ["", "b"] the list becomes ["b"]; with ["a", "b"] it is written back
            // unchanged. Either way focus leaves the block.
            delegate.editor().focusPreviousBlock(id)
            delegate.editor().updateBlock(id, newBlock)
          } else {
            delegate.editor().focusPreviousBlock(id)
            if (firstEmpty) {
              delegate.editor().removeBlock(id)
            }
          }
        } else {
          // Merge the current item into the previous one
          val text = items[index]
          val hasText = text.isNotEmpty()
          val newState = state.copy(index = index - 1)
          val previousIndex = newState.index
          val list = items.toMutableList()
          if (hasText) {
            // With items ["ab", "cd"] and index 1, the list becomes ["abcd"] and focus moves to
            // index 0.
            list[previousIndex] = list[previousIndex] + text
          }
          list.removeAt(index)
          val newBlock = block.copy(items = list)
          delegate.editor().setFocus(newState)
          delegate.editor().updateBlock(id, newBlock)
        }
      }
    }
  }
}
