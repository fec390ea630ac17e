/*
 * Decides whether a comment can be sent from its text and attachments.
 */
package ru.galnelio.osnova.view.widget.comments

import ru.galnelio.osnova.mvvm.model.entry.model.CommentAttachment

internal class CanSendMessageFlow {
	suspend operator fun invoke(text: String, attachments: List<CommentAttachment>): Boolean {
		// Any File attachment allows sending at once, whatever the text; Donation attachments
		// never do, so blank text with only a Donation gives false.
		if (attachments.isNotEmpty()) {
			attachments.forEach { item ->
				when (item) {
					is CommentAttachment.File -> return true
					is CommentAttachment.Donation -> Unit
				}
			}
		}
		return text.isNotBlank()
	}
}
