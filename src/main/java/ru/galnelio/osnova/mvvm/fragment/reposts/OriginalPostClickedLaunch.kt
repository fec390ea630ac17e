/*
 * Opens the entry screen for a given entry id by wrapping the id in an entry object and passing
 * the view model's entry directions to its navigate call.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal class OriginalPostClickedLaunch(
    private val entryId: Long,
    private val viewModel: RepostsViewModel
) {
  suspend fun run() {
    // The Long id is narrowed with toInt, which keeps only the low 32 bits, so 12345L becomes
    // 12345; the action is NONE and the last argument is null.
    val entryObject = EntryObject(EntryKey(entryId.toInt(), ""), Action.NONE, null)
    viewModel.navigate(ScreenData.ByNavDirections(viewModel.entryDirections(entryObject)))
  }
}
