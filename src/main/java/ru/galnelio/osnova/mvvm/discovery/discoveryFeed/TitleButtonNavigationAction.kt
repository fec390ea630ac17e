/*
 * Sends one fixed navigation target to the view model's navigationEventBus when executed.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import androidx.navigation.ActionOnlyNavDirections
import ru.galnelio.core_utils.navigation.ScreenData

/**
 * ActionOnlyNavDirections carry only an action id and no arguments, so every execute call
 * navigates to the same destination.
 */
class TitleButtonNavigationAction(
    private val model: DiscoveryFeedViewModel,
    private val directions: ActionOnlyNavDirections
) {
    suspend fun execute() {
        model.navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
    }
}
