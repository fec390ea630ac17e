/*
 * Bridges the comments-start list item to the entry model. Selecting or changing a page both
 * scroll to that position, loading start posts true, and toggling passes its flag to startJob.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.view.listitem.CommentsStartListItem

class ItemsManagerCommentsStartListener(
    private val model: EntryModel
) : CommentsStartListItem.Listener {

    override fun onPageSelected(position: Int) = scrollToComment(model, position)
    override fun onLoadingStarted() = postEvent(model.loadingEvents, true)
    override fun onPageChanged(position: Int) = scrollToComment(model, position)
    override fun onCommentsToggled(showComments: Boolean) {
        startJob(model, showComments)
    }

}
