/*
 * Builds the view model's navigation directions for an entry, wraps them as screen data, and hands
 * them to the model to navigate.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

internal class EntryClickAction(private val model: BookmarksViewModel, private val entry: EntryObject) {
    suspend fun execute() {
        val direction = ScreenData.ByNavDirections(model.buildEntryDirectionsOf(entry))
        model.navigate(direction)
    }
}
