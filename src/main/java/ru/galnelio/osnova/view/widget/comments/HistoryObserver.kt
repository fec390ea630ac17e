/*
 * Passes editModeFlow through runningHistory and then B, and collects the result with a
 * HistoryCollector so each step sees the previous mode as well as the current one.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.B
import ru.galnelio.core_utils.flow.ktx.runningHistory

internal class HistoryObserver(private val view: CommentInputView) {
	suspend operator fun invoke(scope: CoroutineScope) {
		view.editModeFlow.runningHistory().B().collect(HistoryCollector(view))
	}
}
