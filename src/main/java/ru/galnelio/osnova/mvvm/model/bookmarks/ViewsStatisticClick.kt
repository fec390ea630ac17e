/*
 * Opens the views statistic screen for an id; unlike repostsStatisticClick, it takes no type
 * argument.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun BookmarksModel.viewsStatisticClick(
    id: Int
) {
    val directions = GraphsDirections.viewsStatistic(id)
    val screenData = ScreenData.ByNavDirections(directions)
    navigateTo(screenData)
}
