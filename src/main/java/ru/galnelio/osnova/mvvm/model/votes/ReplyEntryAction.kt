/*
 * Opens an entry's screen knowing only its id, through the model's entry direction builder.
 */
package ru.galnelio.osnova.mvvm.model.votes

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action

class ReplyEntryAction(private val entryId: Int, private val model: ProfileVotesModel) {
    suspend operator fun invoke() {
        // The id is the only real input; the other constructor arguments are fixed values.
        val entry = EntryObject(
            entryKey = EntryKey(entryId, ""),
            action = Action.NONE,
            null
        )

        model.navigateTo(ScreenData.ByNavDirections(model.buildEntryDirections(entry)))
    }
}
