/*
 * Navigates to the gift screen for the given giftId by wrapping generated directions for the
 * navigation event bus.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun EntryModel.onGiftClickedAction(giftId: Int) {
    val directions = GraphsDirections.giftPlusFragment(giftId)
    navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
