/*
 * Reacts to changes in the input mode, using both the current and previous entries of a History of
 * AdditionalData.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_utils.flow.ktx.History
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.AdditionalData
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.Edit
import ru.galnelio.osnova.view.widget.comments.CommentCreateView.Reply

internal class HistoryCollector(private val view: CommentInputView)
	: FlowCollector<History<AdditionalData?>> {
	override suspend fun emit(value: History<AdditionalData?>) {
		handleHistory(value)
	}

	private fun handleHistory(history: History<AdditionalData?>) {
		// Edit loads the edited text and focuses the field, and Reply only focuses it.
		when (val current = history.current) {
			is Edit -> {
				view.binding.editText.setText(current.text)
				view.requestFocusAndShowKeyboard()
			}

			is Reply -> {
				view.requestFocusAndShowKeyboard()
			}

			// On a return to no mode, the text is cleared only when leaving Edit. For example,
			// going from Edit to null empties the field, while going from Reply to null keeps
			// whatever was typed.
			null -> {
				if (history.previous is Edit) {
					view.clearText()
				}
			}
		}
	}
}
