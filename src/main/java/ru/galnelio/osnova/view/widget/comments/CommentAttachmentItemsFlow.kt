/*
 * Wraps an attachment flow as a Flow of list items and runs nothing up front. Every collect call
 * subscribes to source anew and routes its emissions through a CommentAttachmentItemsCollector
 * around the given collector.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.mvvm.model.entry.model.CommentAttachment

internal class CommentAttachmentItemsFlow(
	private val source: Flow<List<CommentAttachment>>
) : Flow<List<ListItem>> {
	override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
		source.collect(
			CommentAttachmentItemsCollector(collector)
		)
	}
}
