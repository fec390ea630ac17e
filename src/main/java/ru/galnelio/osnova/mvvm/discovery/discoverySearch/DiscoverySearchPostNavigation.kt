/*
 * Opens the entry screen for a post id: it wraps the id in an EntryObject with an empty section,
 * and the view model turns that into directions for the navigation bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun navigateToPost(viewModel: DiscoverySearchViewModel, postId: Int) {
    val entryObject = EntryObject(
        entryKey = EntryKey(postId, ""),
        action = Action.NONE,
        commentId = null
    )
    // Routing goes through buildEntryDirections, so this screen follows the same entry routing as
    // the other post helpers here.
    val direction = viewModel.buildEntryDirections(entry = entryObject)
    viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(direction))
}
