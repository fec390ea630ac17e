/*
 * Supplies the header row for the votes list. buildItems returns one FeedSortingListItem built
 * from the constructor's selected indices, primary and secondary title arrays, and listener. It
 * never reads either entry argument, so every call gives an equivalent header.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.view.listitem.FeedSortingListItem

class VotesSortingSource(
    private val primarySelected: Int,
    private val sortingTitles: Array<String>,
    private val secondarySelected: Int,
    private val sortingSecondaryTitles: Array<String>,
    private val listener: FeedSortingListItem.Listener
) : LoaderSource<EntryPojoMini, ListItem>() {
    override val headerCount = 0

    override suspend fun buildItems(oldItem: EntryPojoMini?, newItem: EntryPojoMini?): List<ListItem> {
        return listOf(
            FeedSortingListItem(
                primarySelected = primarySelected,
                primaryTitles = sortingTitles,
                secondarySelected = secondarySelected,
                secondaryTitles = sortingSecondaryTitles,
                listener = listener
            )
        )
    }
}
