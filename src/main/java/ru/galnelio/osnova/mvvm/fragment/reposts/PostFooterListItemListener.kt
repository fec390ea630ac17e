/*
 * Wraps another EmptyPostFeedFooterListItem.Listener and forwards each onEntryClick to it
 * unchanged; ItemsFlowTransform uses it for the footer of frozen or removed posts.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem

class PostFooterListItemListener(
    private val listener: EmptyPostFeedFooterListItem.Listener
) : EmptyPostFeedFooterListItem.Listener {
    override fun onEntryClick(entry: EntryObject) {
        listener.onEntryClick(entry)
    }
}
