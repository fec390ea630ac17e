/*
 * Opens the reposts statistic screen, passing the id and type unchanged to the generated
 * directions.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun BookmarksModel.repostsStatisticClick(
    id: Int,
    type: Int
) {
    val directions = GraphsDirections.repostsStatistic(id, type)
    val screenData = ScreenData.ByNavDirections(directions)
    navigateTo(screenData)
}
