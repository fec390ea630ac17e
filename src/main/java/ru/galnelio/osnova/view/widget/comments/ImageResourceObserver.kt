/*
 * Collects sendIconResFlow into an ImageResourceCollector and suspends the caller until that flow
 * completes.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.CoroutineScope

internal class ImageResourceObserver(private val view: CommentInputView) {
	suspend operator fun invoke(scope: CoroutineScope) {
		view.sendIconResFlow.collect(ImageResourceCollector(view))
	}
}
