/*
 * Handles Enter in the focused list item at the given cursor offset. A cursor inside non-empty
 * text splits the item in two and focuses the tail. An empty last item is removed. Then an empty
 * text block is added after the list, or, if no items remain, the list is replaced by an empty
 * TypographyBlock with the same id. Otherwise an empty item is inserted after the current one.
 * Every branch writes the block with updateBlock first, then sets focus or adds the following
 * block.
 */
package ru.galnelio.feature_editor_ui.component.editorCallbacks

import ru.galnelio.feature_editor.Editor
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel
import ru.galnelio.feature_editor_ui.post.block.ListBlock
import ru.galnelio.feature_editor_ui.post.block.TypographyBlock
import ru.galnelio.feature_editor_ui.post.focusState.ListFocusBlockState
import ru.galnelio.feature_editor_ui.post.ktx.toDefaultFocusState

import timber.log.Timber

internal class ListNextClickedCallback(private val receiver: EditorViewModel) : Function2<String,
    Int, Unit> {
  override fun invoke(id: String, cursor: Int) {
    val delegate = receiver.blocksUiProviderDelegate
    val block = try {
      delegate.editor().blocks.getBlock(id) as ListBlock
    } catch (e: Throwable) {
      Timber.tag(Editor::class.simpleName ?: "")
      Timber.e(e)
      null
    }
    if (block != null) {
      val items = block.items
      val state = delegate.editor().focusState.value as? ListFocusBlockState
      if (state != null) {
        val index = state.index
        val lastCharIndex = items[index].lastIndex
        // The split applies when the cursor is not at the end and the item is not empty: for "abc"
        // lastCharIndex is 2, so cursor 3 skips it and cursor 1 splits.
        if (cursor != lastCharIndex + 1 && lastCharIndex != -1) {
          // Split the current item at the cursor into two items
          val text = items[index]
          val tail = text.substring(cursor, text.length)
          val nextIndex = index + 1
          val newState = state.copy(index = nextIndex)
          // Head is the text before the cursor: "abc" at cursor 1 gives tail "bc" and head "a", so
          // items become ["a", "bc"] with focus on the next index.
          val head = text.dropLast(tail.length)
          val list = items.toMutableList()
          list[index] = head
          list.add(nextIndex, tail)
          val newBlock = block.copy(items = list)
          delegate.editor().updateBlock(id, newBlock)
          delegate.editor().setFocus(newState)
        } else if (index == items.lastIndex && items.last().isEmpty()) {
          // Enter on an empty last item leaves the list
          val list = items.toMutableList()
          list.removeAt(index)
          val newBlock = block.copy(items = list)
          if (list.isEmpty()) {
            // With no items left, the new block reuses the list's id so updateBlock swaps it in
            // place, and focus goes to its default state.
            val textBlock = TypographyBlock(6, "", null, id, false)
            delegate.editor().updateBlock(id, textBlock)
            delegate.editor().setFocus(textBlock.toDefaultFocusState())
          } else {
            delegate.editor().updateBlock(id, newBlock)
            // Items remain, so the list stays and an empty text block is added after it, keyed by
            // the focus state's block id.
            delegate.editor().addTextBlockAfter(state.blockId, "")
          }
        } else {
          // Reached when the cursor is at the end of a non-empty item, or the item is empty but
          // not last.
          val nextIndex = index + 1
          val list = items.toMutableList()
          list.add(nextIndex, "")
          val newBlock = block.copy(items = list)
          val newState = state.copy(index = nextIndex)
          delegate.editor().updateBlock(id, newBlock)
          delegate.editor().setFocus(newState)
        }
      }
    }
  }
}
