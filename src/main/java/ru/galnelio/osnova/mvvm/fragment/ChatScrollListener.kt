/*
 * Plugs the chat's message paging into the endless-scroll listener: the base class gets the layout
 * manager and adapter, while canLoadMore defers to the view model's paging state.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager
import ru.galnelio.osnova.view.widget.recyclerview.EndlessRecyclerOnScrollListener

class ChatScrollListener(
	private val fragment: MessengerChatFragment,
	linearLayoutManager: CustomLinearLayoutManager,
	adapter: ListAdapter
) : EndlessRecyclerOnScrollListener(linearLayoutManager, adapter) {

	override fun canLoadMore(): Boolean {
		return fragment.viewModel.loadingMessagesPaging.canLoadMore()
	}
}
