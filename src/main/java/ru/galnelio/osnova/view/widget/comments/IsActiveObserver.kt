/*
 * Collects isActiveFlow into an IsActiveCollector and suspends until that flow completes.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.CoroutineScope

internal class IsActiveObserver(private val view: CommentInputView) {
	suspend operator fun invoke(scope: CoroutineScope) {
		view.isActiveFlow.collect(IsActiveCollector(view))
	}
}
