/*
 * Scrolls the comment list to a requested adapter position, then shakes that comment's row so it
 * stands out.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.galnelio.osnova.view.listitem.comment.CommentListItem

class CommentScrollCollector(
  private val fragment: EntryFragment
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    // Indexes at or past the end of the adapter's current items are dropped, so a stale position
    // never reaches the layout manager.
    if (value >= fragment.listAdapter.items.size)
      return

    fragment.hasNewComments = true
    fragment.binding.recyclerView.stopScroll()
    fragment.layoutManager?.scrollToPositionWithOffset(value, 0)

    fragment.viewLifecycleOwner.lifecycleScope.launch {
      // The 300 ms wait gives the scroll time to lay out the row. Before that,
      // findViewHolderForAdapterPosition may return null and nothing shakes. The view lifecycle
      // scope cancels this if the view is destroyed.
      delay(300L)

      val view = fragment.binding.recyclerView.findViewHolderForAdapterPosition(value)
      if (view is CommentListItem.ViewHolder)
        view.shake()
    }
  }
}
