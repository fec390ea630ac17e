/*
 * Collects editTextBottomPaddingFlow into an InputLimitCollector, applying every value to the edit
 * text until the flow completes.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.CoroutineScope

internal class InputLimitObserver(private val view: CommentInputView) {
	suspend operator fun invoke(scope: CoroutineScope) {
		view.editTextBottomPaddingFlow.collect(InputLimitCollector(view))
	}
}
