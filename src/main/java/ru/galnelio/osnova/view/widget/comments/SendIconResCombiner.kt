/*
 * Picks the send button's drawable from the current text, the reply or edit data and the
 * attachments. With nothing to send it returns ic_send_inactive; otherwise an Edit gets
 * ic_edit_done, and a Reply or null gets ic_send_active.
 */
package ru.galnelio.osnova.view.widget.comments

import ru.galnelio.osnova.mvvm.model.entry.model.CommentAttachment
import ru.galnelio.osnova.theme.R

suspend fun sendIconResCombiner(
	text: String,
	additionalData: CommentCreateView.AdditionalData?,
	attachments: List<CommentAttachment>,
): Int {
	// Donations do not count here, unlike in isActiveFlowCombiner, so blank text with only a
	// Donation attachment still yields ic_send_inactive.
	val hasAttachments = attachments.any { attachment ->
		when (attachment) {
			is CommentAttachment.Donation -> false
			is CommentAttachment.File -> true
		}
	}

	return if (text.isBlank() && !hasAttachments) {
		R.drawable.ic_send_inactive
	} else {
		when (additionalData) {
			is CommentCreateView.Reply -> R.drawable.ic_send_active
			is CommentCreateView.Edit -> R.drawable.ic_edit_done
			null -> R.drawable.ic_send_active
		}
	}
}
