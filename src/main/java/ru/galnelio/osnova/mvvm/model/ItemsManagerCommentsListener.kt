/*
 * Routes comment-row interactions to the entry model. Plain clicks become events posted to the
 * model's streams, while reply and vote actions run as coroutines on the main dispatcher in the
 * model's viewModelScope. Collapse and scroll requests change expanded state in the items manager
 * and then ask the model to refresh its comments.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.view.listitem.CommentListItem
import ru.galnelio.osnova.view.widget.OsnovaTextView

class ItemsManagerCommentsListener(
    private val model: EntryModel,
    private val manager: EntryModel.ItemsManager
) : CommentListItem.Listener {

    override fun onLinkClick(text: String?, type: OsnovaTextView.LinkType) = postEvent(
        model.linkEvents,
        text to type
    )

    override fun onMentionClick(username: String) = postEvent(
        model.stringEvents,
        username
    )

    override fun onLinkLongClick(text: String) = postEvent(
        model.messageEvents,
        text
    )

    override fun onReply(comment: CommentPOJO): Job {
        return model.viewModelScope.launch(Dispatchers.Main) {
            onCommentClick(comment, model)
        }
    }

    override fun onRate(comment: CommentPOJO, action: Int) = model.viewModelScope.launch(Dispatchers.Main) {
        onCommentVote(model, comment, action)
    }

    /**
     * Passes true to setExpandedState when the position has no entry in the collapsed ids or its
     * stored value is false, and false only when it is stored as true. It then force-refreshes
     * comments and posts true to progressEvents.
     */
    override fun onItemLongClick(position: Int) {
        val isCollapsed = getCollapsedIds(manager)[position]
        manager.setExpandedState(
            position,
            getCollapsedIds(manager).indexOfKey(position) < 0 || !isCollapsed,
            true
        )
        model.refreshComments(forceUpdate = true)
        postEvent(model.progressEvents, true)
    }

    override fun onDonateClick() {
        postEvent(model.donateEvents, Unit)
    }

    override fun onReplyClick(position: Int) = postEvent(model.replyEvents, position)

    /**
     * Returns silently when no pinned comment exists at position. If the comment's parent differs
     * from getLastPosition(model), the parent gets expanded state false and comments refresh after
     * a delay of 15 without forcing. Otherwise the pinned comment is shown directly.
     */
    override fun onScrollToComment(position: Int) {
        val item = manager.findPinnedComment(position) ?: return
        setScrollPosition(model, item.commentId)

        if (item.parentCommentId != getLastPosition(model)) {
            getItemsManager(model).setExpandedState(item.parentCommentId, false)
            model.refreshComments(forceUpdate = false, delay = 15)
        } else {
            model.showPinnedComment()
        }
    }

}
