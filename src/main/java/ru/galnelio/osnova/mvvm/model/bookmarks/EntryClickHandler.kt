/*
 * Navigates to an entry by wrapping the model's directions for it in ScreenData.ByNavDirections.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryObject

class EntryClickHandler(
    private val model: BookmarksModel,
    private val entry: EntryObject
) {
    suspend fun run() {
        model.navigate(
            ScreenData.ByNavDirections(
                model.getEntryDirections(entry)
            )
        )
    }
}
