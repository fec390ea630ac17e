package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder

class RecyclerAttachListener(private val fragment: BookmarksFragment) : RecyclerView.OnChildAttachStateChangeListener {

    override fun b(view: View) {
        with(fragment) {
            val recyclerView = binding!!.recyclerView

            // Views outside the list's items are ignored; only PlayableViewHolder items get their
            // playback stopped.
            recyclerView.findContainingItemView(view)?.let {
                val viewHolder = recyclerView.getChildViewHolder(it) as? PlayableViewHolder

                viewHolder?.stopPlayback()
            }
        }
    }

    override fun d(view: View) {}
}
