/*
 * Drives the attach button of a CommentInputView from a stream of History-wrapped states. Each
 * emission goes through applyAttachButtonState, which starts a ScaleAnimation chosen by the
 * current state and then sets the button's interaction flags. Only state.value is read from each
 * History.
 */
package ru.galnelio.osnova.view.widget.comments

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_utils.flow.ktx.History
import ru.galnelio.osnova.view.animation.ScaleAnimation

internal class AttachButtonStateCollector(private val view: CommentInputView) :
	FlowCollector<History<CommentInputView.AttachButtonState>> {
	override suspend fun emit(value: History<CommentInputView.AttachButtonState>) {
		applyAttachButtonState(value)
	}

	private fun makeVisibleAfterScale(target: View) {
		target.visibility = View.VISIBLE
	}

	private fun makeVisibleAfterShrink(target: View) {
		target.visibility = View.VISIBLE
	}

	private fun hideAfterReverse(target: View) {
		target.visibility = View.GONE
	}

	private suspend fun applyAttachButtonState(
		state: History<CommentInputView.AttachButtonState>
	) {
		when (state.value) {
			CommentInputView.AttachButtonState.ACTIVE -> {
				ScaleAnimation().forward(view.binding.attachButton, ::makeVisibleAfterScale)
			}
			CommentInputView.AttachButtonState.INACTIVE -> {
				// INACTIVE plays the forward animation built with 0.4f instead of the default,
				// with a callback that keeps the button VISIBLE.
				ScaleAnimation(0.4f).forward(view.binding.attachButton, ::makeVisibleAfterShrink)
			}
			CommentInputView.AttachButtonState.DISABLED -> {
				ScaleAnimation().reverse(view.binding.attachButton, ::hideAfterReverse)
			}
		}

		// Only ACTIVE makes the button interactive. INACTIVE stays visible but cannot be focused,
		// clicked or used, and DISABLED plays the reverse animation with a callback that sets it
		// GONE.
		val visible = state.value == CommentInputView.AttachButtonState.ACTIVE
		view.binding.attachButton.apply {
			isFocusable = visible
			isClickable = visible
			isEnabled = visible
		}
	}
}
