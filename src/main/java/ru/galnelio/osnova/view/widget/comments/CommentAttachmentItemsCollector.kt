/*
 * Lets a downstream collector of list items receive attachment lists. Each incoming
 * List<CommentAttachment> is converted with toListItems, and the result is emitted downstream in
 * the same call, giving one output per input.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.mvvm.model.entry.model.CommentAttachment
import ru.galnelio.osnova.mvvm.model.entry.model.toListItems

internal class CommentAttachmentItemsCollector(
	private val collector: FlowCollector<List<ListItem>>
) : FlowCollector<List<CommentAttachment>> {
	override suspend fun emit(value: List<CommentAttachment>) {
		val items = value.toListItems()
		collector.emit(items)
	}
}
