/*
 * Returns the draft content when the comment state allows creating a comment; otherwise it cancels
 * the edit and returns null.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.mvvm.model.entry.ktx.canCreateComment
import ru.galnelio.osnova.view.widget.comments.CommentCreateView

fun EntryModel.resolveCommentContent(
    content: CommentCreateView.CommentContent,
    state: CommentCreateView.CommentState
): CommentCreateView.CommentContent? = if (canCreateComment(state)) {
    content
} else {
    cancelEdit()
    null
}
