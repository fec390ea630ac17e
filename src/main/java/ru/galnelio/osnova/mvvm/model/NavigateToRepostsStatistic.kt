/*
 * Opens the reposts statistic screen for an entry from a SearchModel, forwarding both ids
 * unchanged to the navigation directions.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

suspend fun SearchModel.navigateToRepostsStatistic(entryId: Int, statisticType: Int) {
    val directions = GraphsDirections.repostsStatistic(entryId, statisticType)
    navigateToScreen(ScreenData.ByNavDirections(directions))
}
