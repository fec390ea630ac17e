/*
 * Opens the subsite screen for an id by wrapping the subsite directions from GraphsDirections in
 * ScreenData and handing them to navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun BookmarksViewModel.navigateToSubsite(id: Int) {
    val directions = ScreenData.ByNavDirections(
        GraphsDirections.subsite(id)
    )
    navigate(directions)
}
