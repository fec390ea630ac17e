/*
 * Collects attachmentItemsFlow into an ItemsCollector and suspends until that flow completes.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.CoroutineScope

internal class ItemsObserver(private val view: CommentInputView) {
	suspend operator fun invoke(scope: CoroutineScope) {
		view.attachmentItemsFlow.collect(ItemsCollector(view))
	}
}
