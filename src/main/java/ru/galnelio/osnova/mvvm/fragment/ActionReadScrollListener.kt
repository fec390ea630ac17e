/*
 * Debounces a read action while the chat list scrolls: when the item at the index U0 returns is a
 * chat message created after the stored lastReadTime, that time is saved and the runnable's
 * readTask is pushed 500 ms ahead.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.view.listitem.ChatMessageListItem

class ActionReadScrollListener(
    private val actionReadRunnable: MessengerChatFragment.ActionReadRunnable
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
        (recycler.layoutManager as? LinearLayoutManager)?.U0()
            ?.takeIf { it >= 0 }
            ?.let { first -> (recycler.adapter as? ListAdapter)?.items?.get(first) }
            ?.let { item -> (item as? ChatMessageListItem) }
            ?.let { item -> item.data.message?.dtCreated ?: 0L }
            ?.let { time ->
            actionReadRunnable.apply {
                // A newer visible message restarts the delayed read action
                if (time > lastReadTime) {
                    lastReadTime = time
                    // Cancelling first keeps at most one pending readTask, so quick scrolls over
                    // newer messages postpone it instead of queuing several.
                    handler.removeCallbacks(readTask)
                    handler.postDelayed(readTask, 500)
                }
            }
        }
    }
}
