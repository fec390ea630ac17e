/*
 * Collects canAttachMoreFilesFlow into an AttachmentsVisibilityCollector; the call suspends until
 * that flow completes.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.CoroutineScope

internal class AttachmentsVisibilityObserver(private val view: CommentInputView) {
	suspend operator fun invoke(scope: CoroutineScope) {
		view.canAttachMoreFilesFlow.collect(AttachmentsVisibilityCollector(view))
	}
}
