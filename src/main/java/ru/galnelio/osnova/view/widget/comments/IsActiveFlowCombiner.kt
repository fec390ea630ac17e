/*
 * Returns true when the text has any non-whitespace character or at least one attachment of any
 * kind; for example, text "  " with an empty list gives false.
 */
package ru.galnelio.osnova.view.widget.comments

import ru.galnelio.osnova.mvvm.model.entry.model.CommentAttachment

suspend fun isActiveFlowCombiner(
	text: String,
	attachments: List<CommentAttachment>,
): Boolean {
	return (text.isNotBlank() || attachments.isNotEmpty())
}
