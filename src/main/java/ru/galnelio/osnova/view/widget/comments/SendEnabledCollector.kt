/*
 * Applies a Boolean stream to the send button, setting clickable, focusable and enabled together
 * to the same value; its visibility is not changed here.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.FlowCollector

internal class SendEnabledCollector(private val view: CommentInputView) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		setSendEnabled(value)
	}

	private suspend fun setSendEnabled(enabled: Boolean) {
		view.binding.sendButton.apply {
			isClickable = enabled
			isFocusable = enabled
			isEnabled = enabled
		}
	}
}
