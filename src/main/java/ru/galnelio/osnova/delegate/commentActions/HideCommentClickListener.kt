/*
 * Snackbar action that passes the delegate's pending comment id, if any, to handleHideComment with
 * false; with no id it does nothing.
 */
package ru.galnelio.osnova.delegate.commentActions

import ru.galnelio.core_common.view.snackbar.CustomSnackbar

class HideCommentClickListener(private val delegate: CommentActionsDelegateImpl) : (CustomSnackbar) -> Unit {
    override fun invoke(snackbar: CustomSnackbar) {
        delegate.pendingCommentId?.let { commentId ->
            delegate.handleHideComment(commentId, false)
        }
    }
}
