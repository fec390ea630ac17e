/*
 * Shows the attachments view for each emitted true and hides it with GONE for false, then sets the
 * edit text's maximum height to match.
 */
package ru.galnelio.osnova.view.widget.comments

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class AttachmentsVisibilityCollector(private val view: CommentInputView) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		applyAttachmentsVisibility(value)
	}

	private fun applyAttachmentsVisibility(visible: Boolean) {
		// The name says padding, but the value is used as maxHeight: true gives 125 and false
		// gives 184.
		val editTextBottomPadding = if (visible) 125 else 184

		view.binding.attachments.apply {
			visibility = if (visible) View.VISIBLE else View.GONE
		}

		view.binding.editText.maxHeight = editTextBottomPadding
	}
}
