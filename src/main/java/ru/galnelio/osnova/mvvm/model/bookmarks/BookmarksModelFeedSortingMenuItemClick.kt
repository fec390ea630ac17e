/*
 * Forwards a chosen feed sort as a (sortBy, sortOrder) pair of ints to the model's pairEvents for
 * its collector.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import kotlinx.coroutines.CoroutineScope

internal class BookmarksModelFeedSortingMenuItemClick(
    private val model: BookmarksModel,
    private val sortBy: Int,
    private val sortOrder: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        model.pairEvents.emit(sortBy to sortOrder)
    }
}
