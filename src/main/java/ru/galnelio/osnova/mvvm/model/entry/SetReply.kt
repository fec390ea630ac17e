/*
 * Sets up a reply to a stored comment and publishes it on replyEvents.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.osnova.view.widget.comments.CommentCreateView

suspend fun EntryModel.setReply(commentId: Long, newCommentPath: List<Long>) {
    val comment = commentsRepo.commentsDao.findComment(commentId) ?: return
    val name = comment.author?.name
    val authorId = comment.authorId

    // Skips comments whose authorId is -1 or whose author has no name.
    if ((authorId != null && authorId == -1) || name == null) return

    // Starting a reply drops any edit in progress.
    editingComment = null

    donationAttachment.value = null

    replyState.value = CommentCreateView.Reply(
        commentId,
        newCommentPath,
        name
    )
    replyEvents.emit(replyState.value)
}
