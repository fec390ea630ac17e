/*
 * Handles reply and thread-line taps on an entry's comment items. A reply goes ahead only if the
 * comment state allows creating comments; otherwise the model is told the disabled input was
 * clicked. When allowed, the comment's tree node is found in the shared items manager and its id
 * chain is sent to the model. A thread-line tap marks the comment expanded in that manager,
 * rebuilds the items and tracks an analytics event.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.mvvm.model.entry.ktx.canCreateComment
import ru.galnelio.osnova.view.listitem.comment.CommentListItem

class EntryCommentsListener(
    private val manager: EntryModel.InternalItemsManager,
    private val model: EntryModel,
) : CommentListItem.Listener {
    override fun onReplyClick(commentId: Long) {
        if (!model.commentState.value.canCreateComment) {
            model.onDisabledInputClicked()
            return
        }

        // Returns without replying if no tree in the manager holds this id.
        val commentTree = EntryModel.InternalItemsManager.findCommentTree(manager.commentTrees, commentId) ?: return
        // Ids of the comment itself followed by all of its parents
        val predecessors = mutableListOf(commentTree.comment.commentId).apply {
            // For a reply to comment 5 under 3 under 1, the list ends as [5, 3, 1].
            var node: CommentTree? = commentTree.parent
            while (node != null) {
                add(node.comment.commentId)
                node = node.parent
            }
        }

        model.replyToComment(commentId, predecessors)
    }

    override fun onThreadLineClick(commentId: Long) {
        manager.commentsExpanded[commentId] = true
        // The expanded flag is set before this rebuild so the rebuild sees the thread as open.
        model.updateItems(forceNotify = true)
        model.analyticsManager.track(AnalyticsEvent.Comment.ThreadLineTap)
    }
}
