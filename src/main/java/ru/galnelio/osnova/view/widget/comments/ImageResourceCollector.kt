/*
 * Sets the send icon to each drawable resource ID emitted, replacing the previous image.
 */
package ru.galnelio.osnova.view.widget.comments

import kotlinx.coroutines.flow.FlowCollector

internal class ImageResourceCollector(private val view: CommentInputView) : FlowCollector<Int> {
	override suspend fun emit(value: Int) {
		view.binding.sendIcon.setImageResource(value)
	}
}
