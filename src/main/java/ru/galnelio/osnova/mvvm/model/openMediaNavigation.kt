/*
 * Wraps a navigation direction in ScreenData and sends it through the model's navigation event
 * bus.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.navigation.NavDirections
import ru.galnelio.core_utils.navigation.ScreenData

internal suspend fun SubsiteCommentsModel.openMediaNavigation(direction: NavDirections) {
        navigationEventBus.navigate(ScreenData.ByNavDirections(direction))
}
