/*
 * When run, wraps the given text as Quote comment content and emits it through the model's comment
 * content event.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.widget.comments.CommentCreateView

class EntryQuoteCommentClick(
    private val model: EntryModel,
    private val quotedText: String
) {
    suspend fun run() = model.commentContentEvent.emit(
        CommentCreateView.CommentContent.Quote(quotedText)
    )
}
