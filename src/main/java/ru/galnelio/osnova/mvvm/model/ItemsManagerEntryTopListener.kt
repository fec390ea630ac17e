/*
 * Forwards top-of-entry actions to the entry model. Thanks-count and tag clicks post events,
 * header clicks post true to loading events, and tag votes go to startCommentJob.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.view.listitem.EntryTopListItem

class ItemsManagerEntryTopListener(
    private val model: EntryModel
) : EntryTopListItem.Listener {

    override fun onThanksCountClick(position: Int) = postEvent(model.thanksEvents, position)
    override fun onHeaderClick() = postEvent(model.loadingEvents, true)
    override fun onTagClick(position: Int, inAppTagName: String) = postEvent(model.tagEvents, position to inAppTagName)
    override fun onTagVote(
        position: Int,
        tag: String,
        state: Boolean,
        callback: (Boolean) -> Unit
    ) {
        startCommentJob(model, position, tag, state)
    }
}
