/*
 * Stops playback of playable list items as their views detach from the window; the recycler view
 * is fetched through the fragment's binding on each detach, and attaching does nothing.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder

class RecyclerAttachListener(private val fragment: BookmarksFragment) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewDetachedFromWindow(view: View) {
        // Without a binding there is no list to search, so the detach is skipped.
        val recyclerView = fragment.binding?.recyclerView ?: return
        // Views outside the list's items are ignored; only playable items get their playback
        // stopped.
        recyclerView.findContainingItemView(view)?.let {
            (recyclerView.getChildViewHolder(it) as? PlayableViewHolder)?.stopPlayback()
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {}
}
