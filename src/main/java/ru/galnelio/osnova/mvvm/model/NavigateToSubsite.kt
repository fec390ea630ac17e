/*
 * Opens the subsite screen for a subsite id from a SearchModel by passing wrapped directions to
 * navigateToScreen.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

suspend fun SearchModel.navigateToSubsite(subsiteId: Int) {
    navigateToScreen(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId)))
}
