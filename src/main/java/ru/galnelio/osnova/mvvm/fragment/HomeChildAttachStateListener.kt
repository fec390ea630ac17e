/*
 * Stops media playback for list rows that leave the window; attaching does nothing, so playback is
 * never started here.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder

class HomeChildAttachStateListener(private val fragment: HomeChildFragment) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) = Unit

    override fun onChildViewDetachedFromWindow(view: View) {
        val recyclerView = fragment.binding!!.list
        // The row's item view is resolved first and then its holder; holders that are not
        // PlayableViewHolder are skipped.
        val viewHolder = recyclerView.findContainingItemView(view)?.let(recyclerView::findContainingViewHolder)
        (viewHolder as? PlayableViewHolder)?.stopPlayback()
    }
}
