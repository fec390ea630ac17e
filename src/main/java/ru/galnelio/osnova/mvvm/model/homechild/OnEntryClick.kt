/*
 * Turns a tapped entry object into entry-screen directions and sends them through the navigation
 * event bus.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

internal suspend fun HomeChildModel.onEntryClick(entryObject: EntryObject) {
    navigationEventBus.navigate(
        ScreenData.ByNavDirections(entryDirections(entryObject))
    )
}
