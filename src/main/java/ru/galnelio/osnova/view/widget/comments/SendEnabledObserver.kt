/*
 * Collects canSendMessageFlow into a SendEnabledCollector and suspends the caller while that flow
 * is collected.
 */
package ru.galnelio.osnova.view.widget.comments

suspend fun observeSendEnabled(view: CommentInputView) {
	view.canSendMessageFlow.collect(
		SendEnabledCollector(view)
	)
}
