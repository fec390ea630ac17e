/*
 * Scrolls the entry list to each emitted comment position and then posts a delayed highlight of
 * that comment.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment

@InternalCoroutinesApi
class ScrollToCommentCollector(
    private val fragment: EntryFragment,
    private val view: View
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Positions at or beyond the adapter's item count are ignored; with 12 items, position 12
        // does nothing and position 11 scrolls.
        if (value < fragment.listAdapter.itemCount) {
            fragment.scrollRequested = true
            fragment.binding.list.stopScroll()
            val manager: LinearLayoutManager? = fragment.layoutManager
            // Offset 0 aligns the comment's top with the list's top; a null manager skips the
            // scroll, but the highlight is still posted.
            manager?.scrollToPositionWithOffset(value, 0)
            // Highlight once the list has had time to settle on the new position
            view.postDelayed(HighlightCommentRunnable(fragment, value), 100)
        }
    }
}
