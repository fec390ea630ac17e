/*
 * Shows or removes the donation button from a Boolean stream. True makes it VISIBLE, clickable and
 * focusable; false sets it GONE, so it takes no layout space and cannot be clicked or focused.
 */
package ru.galnelio.osnova.view.widget.comments

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class CardVisibilityCollector(private val view: CommentInputView) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		updateCardVisibility(value)
	}

	private suspend fun updateCardVisibility(visible: Boolean) {
		view.binding.donationButton.apply {
			isClickable = visible
			isFocusable = visible
			visibility = if (visible) View.VISIBLE else View.GONE
		}
	}
}
