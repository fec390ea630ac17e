/*
 * Opens the subsite destination by giving the id to GraphsDirections.subsite and posting the
 * result on the navigation bus.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun HomeChildModel.onSubsiteClicked(subsiteId: Int) {
    navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId)))
}
