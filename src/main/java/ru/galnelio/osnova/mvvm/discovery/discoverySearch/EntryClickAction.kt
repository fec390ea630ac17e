/*
 * Builds navigation directions for the clicked entry through the view model and sends them to the
 * navigation event bus as a screen request.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

internal class EntryClickAction(
    private val viewModel: DiscoverySearchViewModel,
    private val entry: EntryObject
) {
    suspend fun run() {
        val directions = viewModel.buildEntryDirections(entry)
        viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
    }
}
