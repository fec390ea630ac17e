/*
 * Opens an entry by building the view model's directions for it, wrapping them as screen data and
 * sending them through the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

class EntryClickAction(
    private val viewModel: BookmarkReactionsViewModel,
    private val entry: EntryObject
) {
    suspend fun execute() {
        viewModel.navigationEventBus.navigate(
            screen = ScreenData.ByNavDirections(viewModel.entryDirections(entry))
        )
    }
}
