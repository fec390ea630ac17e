/*
 * Sends a navigation event for the auth graph's destination through the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun HomeChildModel.navigateToAuth() = navigationEventBus.navigate(
    ScreenData.ByNavDirections(GraphsDirections.auth())
)
