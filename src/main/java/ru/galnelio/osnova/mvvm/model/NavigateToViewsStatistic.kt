/*
 * Opens the views statistic screen for an entry from a SearchModel; unlike reposts, no statistic
 * type is passed.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

suspend fun SearchModel.navigateToViewsStatistic(entryId: Int) {
    val directions = GraphsDirections.viewsStatistic(entryId)
    navigateToScreen(ScreenData.ByNavDirections(directions))
}
