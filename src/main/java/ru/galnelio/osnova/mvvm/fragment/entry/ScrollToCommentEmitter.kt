/*
 * Scrolls the comment list to each index the model emits, then shakes the item there if it is a
 * comment.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.view.recycleview.ktx.fastSmoothScrollToPosition
import ru.galnelio.osnova.view.listitem.comment.CommentListItem

internal class ScrollToCommentEmitter(
    private val fragment: EntryFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Indexes the adapter has no item for are ignored, for example value 12 when there are 12
        // items.
        if (value < fragment.listAdapter.items.size) {
            fragment.hasNewComments = true
            fragment.binding.recyclerView.w0()
            // runs once the scroll has reached the comment: shakes it after a short pause
            val listener = fun() {
                // The view lifecycle scope cancels this job if the view is destroyed during the
                // pause.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(300L)
                    fragment.binding.recyclerView
                        .M(value)
                        ?.let { viewHolder ->
                            (viewHolder as? CommentListItem.ViewHolder)?.shake()
                        }
                }
            }
            fragment.binding.recyclerView.fastSmoothScrollToPosition(value, listener)
        }
    }
}
