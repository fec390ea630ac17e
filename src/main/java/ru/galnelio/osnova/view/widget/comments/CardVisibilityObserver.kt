/*
 * Collects isDonationButtonVisibleFlow into a CardVisibilityCollector, and the call suspends for
 * as long as that flow is collected.
 */
package ru.galnelio.osnova.view.widget.comments

suspend fun observeCardVisibility(view: CommentInputView) {
	view.isDonationButtonVisibleFlow.collect(
		CardVisibilityCollector(view)
	)
}
