/*
 * Relays the comment-add list item's form-open and reply callbacks to EntryModel events.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.ktx.setLiveValue
import ru.galnelio.osnova.view.listitem.CommentsAddListItem

internal class CommentAddListener(
    private val model: EntryModel
) : CommentsAddListItem.Listener {
    override fun onCommentFormOpened() {
        model.formOpenEvent.setLiveValue(true)
    }

    override fun onReplyClick() {
        // A null cached entry means no reply event is posted.
        model.entryPojo?.let {
            model.replyEvent.setLiveValue(it)
        }
    }
}
