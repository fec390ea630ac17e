/*
 * Opens the entry screen for the entry being replied to, through the same EntryObject, directions
 * and navigation bus path used for posts.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal suspend fun navigateToReplyEntry(viewModel: DiscoverySearchViewModel, entryId: Int) {
    // No action and no comment id are set, so the screen opens on the entry itself with nothing
    // preselected; the section is left empty.
    val entry = EntryObject(
        entryKey = EntryKey(id = entryId, section = ""),
        action = Action.NONE,
        commentId = null
    )
    val direction = viewModel.buildEntryDirections(entry = entry)
    viewModel.navigationEventBus.navigate(ScreenData.ByNavDirections(direction))
}
