/*
 * Keeps an ordered list of editor blocks and the current focus in state flows, so observers get
 * each change as a new list. Lookups read the current snapshot. Insert and replace copy that
 * snapshot into a mutable list inside update, and update retries the change if another write lands
 * first.
 */
package ru.galnelio.feature_editor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.galnelio.feature_editor.block.Block
import ru.galnelio.feature_editor.block.FocusBlockState

abstract class AbstractBlocks<T : Block> {

  /**
   * This flow is public and mutable, so callers can also assign to it directly; blocks is its
   * read-only view.
   */
  val blocksFlow = MutableStateFlow<List<T>>(listOf())
  val blocks = blocksFlow.asStateFlow()

  fun blockCount() = blocksFlow.value.size

  fun findBlockById(id: String): T? {
    return blocks.value.find { it.id == id }
  }

  fun indexOfBlockById(id: String): Int? {
    val index = blocks.value.indexOfFirst { it.id == id }
    return if (index == -1) {
      null
    } else {
      index
    }
  }

  fun insertBlock(block: T, index: Int) {
    blocksFlow.update { current ->
      current.toMutableList().apply {
        // index must lie in 0..size, or add throws. For a list of two blocks, index 2 appends and
        // index 3 throws.
        add(index, block)
      }
    }
  }

  fun setFocusState(state: FocusBlockState?) {
    focusStateFlow.value = state
  }

  private val focusStateFlow = MutableStateFlow<FocusBlockState?>(null)
  val focusState: StateFlow<FocusBlockState?> = focusStateFlow

  fun replaceBlock(id: String, block: T) {
    blocksFlow.update { current ->
      val index = current.indexOfFirst { it.id == id }
      // An unknown id returns the same list, so nothing new is emitted.
      if (index == -1) return@update current

      current.toMutableList().apply {
        // Removing and then adding at the same index keeps the position. For example, replacing
        // the second of three blocks puts the new block at index 1.
        removeAt(index)
        add(index, block)
      }
    }
  }

}
