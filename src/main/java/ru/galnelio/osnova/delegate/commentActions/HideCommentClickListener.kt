package ru.galnelio.osnova.delegate.commentActions

import android.view.View

class HideCommentClickListener(private val delegate: CommentActionsDelegateImpl) : (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing unless a comment id is pending.
        delegate.pendingCommentId?.let { commentId ->
            delegate.handleHideComment(commentId, false)
        }
    }
}
