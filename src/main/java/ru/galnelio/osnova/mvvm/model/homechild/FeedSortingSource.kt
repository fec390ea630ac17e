package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.view.listitem.FeedSortingListItem

/**
 * The sorting switch at the top of the feed.
 */
class FeedSortingSource(
    val timeline: StateFlowTimeline,
    val listener: FeedSortingListItem.Listener
) : LoaderSource<EntryPojoMini, ListItem>() {

    override val defaultPosition: Int = 0

    /**
     * prev and next are ignored; each call builds one item from the timeline's current sorting.
     */
    override fun fetch(current: EntryPojoMini?, above: EntryPojoMini?): List<ListItem> {
        val settings = timeline.timeline.settings
        return listOf(FeedSortingListItem(settings.sortingPosition, settings.sortingTitles.toTypedArray(), listener))
    }
}
