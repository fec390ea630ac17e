/*
 * Supplies one sorting header row for the bookmarks list, placed at position 0. createItems
 * ignores the neighbouring bookmarks and always returns a single FeedSortingListItem. That item is
 * built from the stored primary and secondary selections, their titles and the listener.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.db.pojo.BookmarkItem
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.view.listitem.FeedSortingListItem

class BookmarksSortingSource(
    private val sortingSelection: Int,
    private val sortingTitles: Array<String>,
    private val secondarySelection: Int = -1,
    private val sortingSecondaryTitles: Array<String> = arrayOf(),
    private val listener: FeedSortingListItem.Listener,
) : LoaderSource<BookmarkItem, ListItem>() {
    override fun position(): Int = 0

    override suspend fun createItems(previous: BookmarkItem?, next: BookmarkItem?) = listOf<ListItem>(
        FeedSortingListItem(
            sortingSelection,
            sortingTitles,
            secondarySelection,
            sortingSecondaryTitles,
            listener
        )
    )
}
