/*
 * Opens the views-statistic screen for an id, wrapping the GraphsDirections result in ScreenData
 * for navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun BookmarksViewModel.navigateToViewsStatistic(id: Int) {
    val directions = GraphsDirections.viewsStatistic(id)
    navigate(ScreenData.ByNavDirections(directions))
}
