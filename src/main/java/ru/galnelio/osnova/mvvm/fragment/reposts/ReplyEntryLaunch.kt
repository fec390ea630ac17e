/*
 * Opens the entry screen for a reply's entry id, building an entry object from that id and
 * navigating through the view model's entry directions.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal class ReplyEntryLaunch(
    private val entryId: Int,
    private val viewModel: RepostsViewModel
) {
  suspend fun run() {
    // The id is already an Int, so it goes into the key unchanged; the action is NONE and the last
    // argument is null.
    val entryObject = EntryObject(EntryKey(entryId, ""), Action.NONE, null)
    viewModel.navigate(ScreenData.ByNavDirections(viewModel.entryDirections(entryObject)))
  }
}
