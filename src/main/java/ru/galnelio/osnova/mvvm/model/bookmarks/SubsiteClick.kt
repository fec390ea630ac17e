/*
 * Navigates to the subsite screen for subsiteId by wrapping the generated directions in ScreenData
 * for navigateTo.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun BookmarksModel.subsiteClick(
    subsiteId: Int
) {
    val screenData = ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId))
    navigateTo(screenData)
}
