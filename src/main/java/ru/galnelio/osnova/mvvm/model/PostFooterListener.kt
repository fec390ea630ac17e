/*
 * Adapts the empty post footer's click to EntryListener, forwarding the entry unchanged to its
 * onEntryClick, which launches the model's entry-opening coroutine.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem

class PostFooterListener(
    private val entryListener: EntryListener
) : EmptyPostFeedFooterListItem.Listener {

    override fun onClick(entry: EntryObject?) {
        entryListener.onEntryClick(entry)
    }

}
