/*
 * Forwards each emitted list of attachment items to the view's attachmentsAdapter.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_recyclerview.adapter.ListItem

internal class ItemsCollector(private val view: CommentInputView) : FlowCollector<List<ListItem>> {
	override suspend fun emit(value: List<ListItem>) {
		submitItems(value)
	}

	/**
	 * Each emission passes the whole list through setItems, including an empty list.
	 */
	private fun submitItems(list: List<ListItem>) {
		view.attachmentsAdapter.setItems(list)
	}
}
