/*
 * Switches the comment input between sending and idle for each Boolean it receives. While sending,
 * it rotates the send button, animates the GIF and image attach buttons out and then sets them to
 * GONE, and makes both buttons non-clickable. When sending ends, it reverses both animations and
 * restores the buttons to VISIBLE and clickable.
 */
package ru.galnelio.osnova.view.widget.comments

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.view.animation.HideAnimation
import ru.galnelio.osnova.view.animation.RotateAnimation

internal class IsActiveCollector(private val view: CommentInputView) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		applySendingState(value)
	}

	private fun hideGifAttach(target: View) {
		target.visibility = View.GONE
	}

	private fun hideImageAttach(target: View) {
		target.visibility = View.GONE
	}

	private fun showGifAttach(target: View) {
		target.visibility = View.VISIBLE
	}

	private fun showImageAttach(target: View) {
		target.visibility = View.VISIBLE
	}

	private fun applySendingState(sending: Boolean) {
		// The listener hears of the state change before any animation starts; a null listener is
		// skipped.
		view.listener?.onStateChanged(sending)

		if (sending) {
			RotateAnimation().animate(view.binding.sendButton)
			// The receiver of the callback is the animated view, so it is the one set to GONE;
			// HideAnimation decides when the callback runs.
			HideAnimation().animate(view.binding.gifAttachImageView) { hideGifAttach(this) }
			HideAnimation().animate(view.binding.imageAttachImageView) { hideImageAttach(this) }
		} else {
			RotateAnimation().reverse(view.binding.sendButton)
			// The reverse callback makes the button VISIBLE again.
			HideAnimation().reverse(view.binding.gifAttachImageView, { showGifAttach(this) })
			HideAnimation().reverse(view.binding.imageAttachImageView, { showImageAttach(this) })
		}

		// These flags are set at once, not through the animation callbacks, so taps are blocked
		// even while the hide animation is still running.
		view.binding.gifAttachImageView.apply {
			isClickable = !sending
			isFocusable = !sending
		}

		view.binding.imageAttachImageView.apply {
			isClickable = !sending
			isFocusable = !sending
		}
	}
}
