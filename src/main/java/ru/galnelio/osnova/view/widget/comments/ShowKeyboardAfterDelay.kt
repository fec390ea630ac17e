/*
 * Waits 150 ms, then shows the keyboard for the given view. Because delay is cancellable,
 * cancelling the caller during the wait means the keyboard is never shown.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.delay
import ru.galnelio.core_utils.view.ktx.showKeyboard
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView

suspend fun showKeyboardAfterDelay(view: MentionEditTextView) {
	delay(150L)
	view.showKeyboard()
}
