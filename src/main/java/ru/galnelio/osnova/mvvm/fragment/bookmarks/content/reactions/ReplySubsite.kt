/*
 * Opens the subsite screen for the given subsite id through the graph-wide subsite direction.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

suspend fun BookmarkReactionsViewModel.replySubsite(subsiteId: Int) {
    navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId)))
}
