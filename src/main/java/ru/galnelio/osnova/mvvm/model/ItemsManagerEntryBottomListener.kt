/*
 * Maps an entry's bottom-bar actions to the entry model. Bookmark, like and action clicks call
 * model methods, and top and share clicks post events. The comments button either opens the write
 * form or scrolls, depending on the view's tag.
 */
package ru.galnelio.osnova.mvvm.model

import android.view.View
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.view.widget.EntryBottomView

class ItemsManagerEntryBottomListener(
    private val model: EntryModel
) : EntryBottomView.Listener {
    override fun onBookmarkChanged(position: Int, checked: Boolean) {
        model.changeFavoriteState(position, checked)
    }

    override fun onTopClick() = postEvent(model.loadingEvents, true)

    override fun onShareClickListener(position: Int) = postEvent(model.shareEvents, position)

    override fun onLikeChanged(relativePosition: Int, action: Int) = model.vote(relativePosition, action)

    override fun onActionClick(position: Int) {
        model.onBottomAction(position)
    }

    override fun onCommentsClick(view: View, writeComment: Boolean) {
        if (writeComment) {
            model.showWriteForm()
        } else {
            // The top bar's tag scrolls to the comments action and the bottom bar's tag scrolls to
            // the end; any other tag does nothing.
            when (view.tag) {
                "entryBottomView-top" -> {
                    val position = EntryModel.Action.SCROLL_TO_COMMENTS.value
                    model.scrollToAction(position)
                }
                "entryBottomView-bottom" -> model.scrollToBottom()
            }
        }
    }
}
