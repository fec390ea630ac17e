/*
 * Feeds the view's attach-button states, passed through runningHistory() and B(), into an
 * AttachButtonStateCollector, and suspends the caller while that flow is collected.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.B
import ru.galnelio.core_utils.flow.ktx.runningHistory

suspend fun observeAttachButtonState(view: CommentInputView) {
	view.attachButtonStateFlow.runningHistory().B().collect(
		AttachButtonStateCollector(view)
	)
}
