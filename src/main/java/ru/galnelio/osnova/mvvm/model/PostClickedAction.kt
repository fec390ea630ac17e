/*
 * Opens the entry screen when only a post id is known, first building a bare entry object around
 * it.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

class PostClickedAction(private val id: Int, private val model: SearchModel) {
    suspend fun run() {
        // The key holds just the id, with Action.NONE and a null last argument.
        val entry = EntryObject(EntryKey(id, ""), Action.NONE, null)
        model.navigateToScreen(ScreenData.ByNavDirections(model.entryScreen(entry)))
    }
}
