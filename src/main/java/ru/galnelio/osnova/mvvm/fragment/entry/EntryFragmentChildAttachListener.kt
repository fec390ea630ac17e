/*
 * When b receives a child view, it finds that view's holder in the fragment's recycler view and
 * stops playback if the holder is playable; d does nothing.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder

private class EntryFragmentChildAttachListener(private val fragment: EntryFragment) :
    RecyclerView.OnChildAttachStateChangeListener {
    override fun b(child: View) {
        fragment.binding.recyclerView.run {
            // A view that is not inside any item gives a null holder, so nothing is stopped.
            val holder = findContainingItemView(child)?.let { getChildViewHolder(it) }
            (holder as? PlayableViewHolder)?.stopPlayback()
        }
    }

    override fun d(view: View) {}
}
