/*
 * Opens the entry screen for a bare entry built from the id alone, with the same steps as
 * PostClickedAction.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

class ReplyEntryAction(private val id: Int, private val model: SearchModel) {
    suspend fun run() {
        // Built the same way as in PostClickedAction, with Action.NONE and a null last argument.
        val entry = EntryObject(EntryKey(id, ""), Action.NONE, null)
        model.navigateToScreen(ScreenData.ByNavDirections(model.entryScreen(entry)))
    }
}
