/*
 * For each emitted Int, calls applyPadding on the edit text with 13 first and the emitted value
 * second.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.FlowCollector

internal class InputLimitCollector(private val view: CommentInputView) : FlowCollector<Int> {
	override suspend fun emit(value: Int) {
		view.binding.editText.applyPadding(13, value)
	}
}
