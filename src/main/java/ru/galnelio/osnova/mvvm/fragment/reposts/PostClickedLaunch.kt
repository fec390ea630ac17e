/*
 * Navigates to the entry screen for a clicked post, building an entry object from the post id and
 * passing the view model's entry directions to navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

internal class PostClickedLaunch(
    private val postId: Int,
    private val viewModel: RepostsViewModel
) {
  suspend fun run() {
    // The Int id goes into the key unchanged, with action NONE and no third argument, the same
    // shape the other entry launches in this package build.
    val entryObject = EntryObject(EntryKey(postId, ""), Action.NONE, null)
    viewModel.navigate(ScreenData.ByNavDirections(viewModel.entryDirections(entryObject)))
  }
}
