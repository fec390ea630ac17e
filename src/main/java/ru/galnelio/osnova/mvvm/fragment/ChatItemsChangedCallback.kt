/*
 * Returns the chat list to position 0 after item changes: always for change type 1, and for type 2
 * only near the top; other types do nothing.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import ru.galnelio.osnova.adapter.ChangeItemsCallback

class ChatItemsChangedCallback(
	val fragment: MessengerChatFragment
) : ChangeItemsCallback {

	override fun onItemsChanged(changeType: Int) {
		when (changeType) {
			1 -> {
				fragment.binding!!.recyclerView.scrollToPosition(0)
			}
			2 -> {
				// Only follow new items while the list is still near its start
				val lastCompletelyVisibleItem = (fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager?)
					?.findFirstCompletelyVisibleItemPosition() ?: 0
				// Positions 0 or 1, or no layout manager, scroll back; 2 or more stay.
				if (lastCompletelyVisibleItem < 2) {
					fragment.binding!!.recyclerView.scrollToPosition(0)
				}
			}
		}
	}
}
