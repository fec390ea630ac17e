/*
 * Stops playback in any playable row whose view detaches from the window, walking from the
 * detached view to its item view and view holder; attaches do nothing.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.exoplayer.scroll.PlayableViewHolder

class ChatAttachStateListener(
	private val fragment: MessengerChatFragment
) : RecyclerView.OnChildAttachStateChangeListener {

	override fun onChildViewDetachedFromWindow(view: View) {
		val recyclerView = fragment.binding!!.recyclerView
		view.let(recyclerView::findContainingItemView)?.let(recyclerView::getChildViewHolder)
			?.let { it as? PlayableViewHolder }?.stopPlayback()
	}

	override fun onChildViewAttachedToWindow(view: View) {}
}
