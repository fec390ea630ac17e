/*
 * Jumps the list straight to the index of a new comment, then starts the delayed unhighlight of
 * the visible comment. An index at or past the item count does nothing.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ScrollToNewCommentEmitter(
    private val fragment: EntryFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value >= fragment.listAdapter.items.size) return
        fragment.apply {
            hasNewComments = true
            binding.recyclerView.w0()
            // If the layout manager is null, the jump is skipped but the unhighlight still runs.
            layoutManager?.k1(value, 0)
            viewLifecycleOwner.lifecycleScope.launch {
                unhighlightVisibleCommentSafelyWithDelay(fragment)
            }
        }
    }
}
