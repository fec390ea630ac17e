/*
 * Opens the entry screen for a post whose id arrives as a Long: it builds an EntryObject, asks the
 * view model for directions and sends them on its navigation event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun navigateToOriginalPost(
    viewModel: DiscoverySearchViewModel,
    entryId: Long
) {
    // toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE wraps; for example
    // 4294967297L becomes 1.
    val entryObject = EntryObject(
        entryKey = EntryKey(entryId.toInt(), ""),
        action = Action.NONE,
        commentId = null
    )
    val direction = viewModel.buildEntryDirections(entry = entryObject)
    viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(direction))
}
