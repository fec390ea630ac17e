/*
 * Opens the subsite screen for subsiteId through navigationEventBus; no notification is marked
 * read here.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun NotificationsModel.onSubsiteClick(subsiteId: Int) {
    navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId)))
}
