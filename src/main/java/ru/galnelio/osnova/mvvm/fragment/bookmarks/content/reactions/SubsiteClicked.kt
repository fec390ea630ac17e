/*
 * Navigates to the subsite screen for the clicked subsite id, along the same path as a subsite
 * reply.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

suspend fun BookmarkReactionsViewModel.subsiteClicked(subsiteId: Int) {
    navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId)))
}
